package caltevan.server.command;

import caltevan.util.logging.MobTalkerLog;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

public class MobTalkerCommand extends CommandBase
{
    @Override
    public String func_71517_b()
    {
        return "mobtalker";
    }

    @Override
    public String func_71518_a(ICommandSender sender)
    {
        return "/mobtalker reload <ScriptName> [force]";
    }

    /**
     * Returns null for a missing argument instead of throwing.
     */
    private static String get(String[] args, int index)
    {
        return index < args.length ? args[index] : null;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args)
    {
        MobTalkerLog.fine("Recieved command: %s", (Object[]) args);

        // No arguments and unknown subcommands are silently ignored.
        if (args.length == 0)
        {
            return;
        }

        String command = args[0];

        if ("reload".equals(command))
        {
            reloadCommand(sender, get(args, 1), get(args, 2));
        }
    }

    private void reloadCommand(ICommandSender sender, String scriptName, String forceStr)
    {}

    /**
     * All instances are equal, so hashCode depends only on the class to stay consistent with
     * equals.
     */
    @Override
    public int hashCode()
    {
        return getClass().hashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof MobTalkerCommand;
    }
}
