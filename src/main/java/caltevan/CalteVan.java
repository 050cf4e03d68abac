/*
 * Entry point that FML loads; it fills instance and proxy before calling the three handlers in
 * order. preInit records the config file, has the proxy load the config, and starts a background
 * version check. init has the proxy register the item, GUI handler and event handler.
 * serverStarting adds the /mobtalker command and points InteractionScriptFactory at the world
 * folder the proxy derives from the server.
 */
package caltevan;

import java.io.File;

import caltevan.common.MobTalkerCommonProxy;
import caltevan.launch.VersionChecker;
import caltevan.server.command.MobTalkerCommand;
import caltevan.server.script.InteractionScriptFactory;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

@Mod(modid = "CalteVan", name = "CalteVan", version = "0.3.5-beta")
public class CalteVan
{
    @Mod.Instance("CalteVan")
    public static CalteVan instance;

    @SidedProxy(serverSide = "caltevan.server.MobTalkerServerProxy")
    public static MobTalkerCommonProxy proxy;

    private static File _configFile;

    public static File getConfigFile()
    {
        return _configFile;
    }

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event)
    {
        // Set before proxy.loadConfig, so getConfigFile already returns it during that call.
        _configFile = event.getSuggestedConfigurationFile();
        proxy.loadConfig();

        Thread versionCheck = new Thread(new VersionChecker(), "CalteVan version check");
        // A daemon thread, so a slow or stalled check never keeps the JVM from exiting.
        versionCheck.setDaemon(true);
        versionCheck.start();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event)
    {
        proxy.load();
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event)
    {
        event.registerServerCommand(new MobTalkerCommand());
        InteractionScriptFactory.instance().setScriptFolder(proxy.getWorldDir(event.getServer()));
    }
}
