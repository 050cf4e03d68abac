// Stand-in for FML: the server is starting; commands are registered with it.
package cpw.mods.fml.common.event;

import java.util.Map;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent
{
    private final MinecraftServer _server;
    private final Map<String, ICommand> _commands;

    public FMLServerStartingEvent(MinecraftServer server, Map<String, ICommand> commands)
    {
        _server = server;
        _commands = commands;
    }

    public MinecraftServer getServer()
    {
        return _server;
    }

    public void registerServerCommand(ICommand command)
    {
        // Stores the command under its name in the given map only; FML's event registers it with
        // the server's command manager instead.
        _commands.put(command.func_71517_b(), command);
    }
}
