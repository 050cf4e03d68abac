/*
 * Tests the /mobtalker reload command and chat error reports. reply runs the command as the player
 * and takes the last chat message. interact takes the first message an interaction sends.
 * variablesOfNewMob shows which compiled Skeleton script a new mob gets. The expectations are that
 * a failed compile keeps the old script and that missing or broken scripts are reported in red.
 */
package caltevan.server;

import static org.junit.Assert.*;

import org.junit.Test;

import caltevan.ServerTest;

import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.util.EnumChatFormatting;

public class ScriptTest extends ServerTest
{
    private static final EntityPlayer _player = _server.player;

    private static ChatMessageComponent reply(String... args)
    {
        _server.commands.get("mobtalker").func_71515_b(_player, args);
        // The command answers its sender, here the player, so the reply lands in receivedChat. The
        // newest message is removed and returned.
        return _player.receivedChat.remove(_player.receivedChat.size() - 1);
    }

    private static ChatMessageComponent interact(EntitySkeleton mob)
    {
        _server.run("interact " + mob.field_70157_k);
        // null when the interaction sent no chat.
        return _player.receivedChat.isEmpty() ? null : _player.receivedChat.remove(0);
    }

    private static String variablesOfNewMob()
    {
        EntitySkeleton mob = _server.spawn(0);
        interact(mob);
        return ServerEventHandler.getAdapter(mob).getScriptInstance().serialize().toString();
    }

    @Test
    public void reloadLoadsOnlyWhenForcedAndKeepsTheOldScriptOnErrors() throws Exception
    {
        assertEquals("/mobtalker reload <ScriptName> [force]", reply("reload").toString());

        writeScript("Skeleton", "v = 1");
        // Without force, reloading a script that was never compiled is refused; with force it
        // compiles.
        assertEquals("Script 'Skeleton' is not loaded", reply("reload", "Skeleton").toString());
        assertEquals("Reloaded script 'Skeleton'", reply("reload", "Skeleton", "force").toString());

        writeScript("Skeleton", "v = ");
        ChatMessageComponent error = reply("reload", "Skeleton");
        assertEquals(EnumChatFormatting.RED, error.getColor());
        assertTrue(error.toString().startsWith("Skeleton.script:1:"));
        assertEquals("[v:1.0]", variablesOfNewMob());

        writeScript("Skeleton", "v = 2");
        assertEquals("Reloaded script 'Skeleton'", reply("reload", "Skeleton").toString());
        assertEquals("[v:2.0]", variablesOfNewMob());
    }

    @Test
    public void missingOrBrokenScriptIsReportedInRed() throws Exception
    {
        // No WitherSkeleton.script exists in this class's folder. The message names the enabled
        // default name Skeleton, not the missing file.
        ChatMessageComponent missing = interact(_server.spawn(1));
        assertEquals(EnumChatFormatting.RED, missing.getColor());
        assertEquals("Interactions for 'Skeleton' are enabled but no script is available!", missing.toString());

        writeScript("WitherSkeleton", "x = = 1");
        assertTrue(interact(_server.spawn(1)).toString().startsWith("WitherSkeleton.script:1:"));
    }
}
