/*
 * Server-side proxy: loads the config from CalteVan's config file and resolves a "mobtalker" path
 * inside the server's world folder.
 */
package caltevan.server;

import java.nio.file.Path;

import caltevan.CalteVan;
import caltevan.common.MobTalkerCommonProxy;
import caltevan.common.MobTalkerConfig;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;

public class MobTalkerServerProxy extends MobTalkerCommonProxy
{
    @Override
    public void loadConfig()
    {
        MobTalkerConfig.load(CalteVan.getConfigFile());
    }

    @Override
    public void load()
    {
        super.load();
    }

    @Override
    public Path getWorldDir(MinecraftServer server)
    {
        String folderName = server.func_71270_I();

        // The path is only resolved here, not created.
        return server.func_71209_f(folderName).toPath().resolve("mobtalker");
    }

    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        // Any call fails with AssertionError, so nothing may ask this proxy for a client GUI
        // element.
        throw new AssertionError();
    }
}
