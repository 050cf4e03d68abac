// Stand-in for FML's loader: does FML's part for one @Mod class on a dedicated server.
package cpw.mods.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class Loader
{
    private static String _activeModId;

    public static String activeModId()
    {
        return _activeModId;
    }

    /**
     * Sets @Mod.Instance and @SidedProxy, then sends preInit, init and serverStarting. Returns the
     * commands that the mod registered, by name.
     */
    public static Map<String, ICommand> load(Class<?> modClass, File gameDir, MinecraftServer server) throws Exception
    {
        Mod mod = modClass.getAnnotation(Mod.class);
        _activeModId = mod.modid();
        Object instance = modClass.newInstance();

        for (Field field : modClass.getFields())
        {
            if (field.isAnnotationPresent(Mod.Instance.class))
            {
                field.set(null, instance);
            }
            if (field.isAnnotationPresent(SidedProxy.class))
            {
                // Unlike FML, which picks clientSide or serverSide by the side it runs on, this
                // stub always creates the serverSide class.
                field.set(null, Class.forName(field.getAnnotation(SidedProxy.class).serverSide()).newInstance());
            }
        }

        Map<String, ICommand> commands = new LinkedHashMap<String, ICommand>();
        Object[] events = {
            new FMLPreInitializationEvent(new File(gameDir, "config/" + mod.modid() + ".cfg")),
            new FMLInitializationEvent(),
            new FMLServerStartingEvent(server, commands) };

        for (Object event : events)
        {
            for (Method method : modClass.getMethods())
            {
                if (method.isAnnotationPresent(Mod.EventHandler.class)
                    && method.getParameterTypes()[0].isInstance(event))
                {
                    method.invoke(instance, event);
                }
            }
        }
        return commands;
    }
}
