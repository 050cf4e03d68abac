/*
 * Implements the "mobtalker" server command; only the "reload" subcommand is handled, and it
 * reloads a named interaction script through InteractionScriptFactory, reporting the outcome to
 * the sender as a chat message.
 */
package caltevan.server.command;

import caltevan.server.script.InteractionScriptFactory;
import caltevan.util.logging.MobTalkerLog;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.util.EnumChatFormatting;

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

    private static String get(String[] args, int index)
    {
        // Out-of-range indexes give null, so a bare "/mobtalker reload" arrives with both
        // arguments null.
        return index < args.length ? args[index] : null;
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args)
    {
        MobTalkerLog.fine("Recieved command: %s", (Object[]) args);

        // Empty input, like any subcommand other than "reload", is ignored without a reply.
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
    {
        if (scriptName == null)
        {
            // A missing script name echoes the usage text in red.
            sendMessage(sender, EnumChatFormatting.RED, func_71518_a(sender));
            return;
        }

        // A script that was never loaded is only loaded when forced.
        if (!InteractionScriptFactory.instance().isLoaded(scriptName) && !"force".equals(forceStr))
        {
            sendMessage(sender, EnumChatFormatting.RED, String.format("Script '%s' is not loaded", scriptName));
            return;
        }

        // Any exception from loadScript is shown to the sender as its message in red; nothing is
        // logged.
        try
        {
            InteractionScriptFactory.instance().loadScript(scriptName);
            sendMessage(sender, null, String.format("Reloaded script '%s'", scriptName));
        }
        catch (Exception ex)
        {
            sendMessage(sender, EnumChatFormatting.RED, ex.getMessage());
        }
    }

    private static void sendMessage(ICommandSender sender, EnumChatFormatting color, String text)
    {
        ChatMessageComponent msg = new ChatMessageComponent();
        msg.func_111059_a(color);
        msg.func_111079_a(text);
        sender.func_70006_a(msg);
    }

    @Override
    public int hashCode()
    {
        // Every MobTalkerCommand instance counts as equal to any other, and the hash depends only
        // on the runtime class.
        return getClass().hashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof MobTalkerCommand;
    }
}
