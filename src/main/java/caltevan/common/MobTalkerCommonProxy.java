/*
 * Base proxy shared by both sides; subclasses supply config loading and the world folder. load
 * registers the mobtalker item, this proxy as the mod's GUI handler, and a ServerEventHandler on
 * the Forge bus. As GUI handler it answers the GUI that ServerEventHandler.onEntityInteract opens,
 * with the mob's id in x.
 */
package caltevan.common;

import java.nio.file.Path;

import caltevan.CalteVan;
import caltevan.common.item.ItemMobtalker;
import caltevan.server.ServerEventHandler;
import caltevan.server.ServerInteractionHandler;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public abstract class MobTalkerCommonProxy implements IGuiHandler
{
    /** The GUI of an interaction; its x coordinate is the mob's entity id. */
    public static final int GUI_INTERACTION = 1;

    public abstract void loadConfig();

    public void load()
    {
        GameRegistry.registerItem(new ItemMobtalker(), "mobtalker");
        NetworkRegistry.instance().registerGuiHandler(CalteVan.instance, this);
        MinecraftForge.EVENT_BUS.register(new ServerEventHandler());
    }

    public abstract Path getWorldDir(MinecraftServer server);

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z)
    {
        // Whatever the ID, builds a ServerInteractionHandler around the adapter of the entity that
        // world.func_73045_a gives for x. That adapter is null if the mob has none.
        return new ServerInteractionHandler(ServerEventHandler.getAdapter(world.func_73045_a(x)));
    }
}
