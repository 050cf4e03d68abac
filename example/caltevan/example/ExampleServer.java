/*
 * Runs the mod without a game client. The constructor loads CalteVan through Loader.load into one
 * World holding one EntityPlayer that carries the mobtalker item. run turns each console line into
 * one of three things: a command call, a Forge event posted on MinecraftForge.EVENT_BUS, or a
 * direct change to the player or world. main feeds standard input to run line by line, and after
 * each line prints and empties the player's receivedChat and prints field_71070_bA, so the chat
 * and GUI the mod's handlers produce show up as output. The tests drive a shared instance through
 * world, player, commands, spawn and run.
 */
package caltevan.example;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import caltevan.CalteVan;
import caltevan.server.ServerEventHandler;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;

/**
 * The dedicated server's part: loads CalteVan for a game folder and a world name, puts one player
 * holding its item into the world and runs console lines (see the README).
 */
public class ExampleServer
{
    public final World world = new World();
    public final EntityPlayer player = new EntityPlayer(world, "Player");
    /**
     * Filled by Loader.load with the commands the mod registers at server start, keyed by name.
     * run and ScriptTest look up "mobtalker" here.
     */
    public final Map<String, ICommand> commands;

    /**
     * Replies to "/" lines go to this sender, so they print with a [console] prefix instead of
     * landing in player.receivedChat.
     */
    private final ICommandSender _console = new ICommandSender()
    {
        @Override
        public void func_70006_a(ChatMessageComponent message)
        {
            System.out.println("[console] " + message);
        }
    };

    public ExampleServer(File gameDir, String worldName) throws Exception
    {
        // Loader.load runs preInit, init and serverStarting before returning, so config, item,
        // event handler and command already exist for the next lines. findItem below depends on
        // init having registered "mobtalker" under the mod id.
        commands = Loader.load(CalteVan.class, gameDir, new MinecraftServer(gameDir, worldName));
        player.field_70122_E = true;
        // InteractionTest takes this item away to show that the same right-click then starts
        // nothing, and puts it back because the player is shared.
        player.heldItem = new ItemStack(GameRegistry.findItem("CalteVan", "mobtalker"));
        world.func_72838_d(player);
    }

    /** A skeleton on the ground 2 blocks from the player; type 1 is a wither skeleton. */
    public EntitySkeleton spawn(int type)
    {
        // The mob goes at the player's x plus 2, with the same y and z: a player at x 10 gives a
        // mob at x 12.
        EntitySkeleton mob = new EntitySkeleton(world);
        mob.func_82201_a(type);
        mob.func_70107_b(player.field_70165_t + 2, player.field_70163_u, player.field_70161_v);
        mob.field_70122_E = true;
        world.func_72838_d(mob);
        return mob;
    }

    public void run(String line)
    {
        // Trims, then splits on runs of whitespace: "  hit 7   2.5" gives [hit, 7, 2.5]. An empty
        // line gives one empty word, which matches no branch and does nothing.
        String[] words = line.trim().split("\\s+");
        // Computed for every line but used only by interact, hit and save. It stays null unless
        // the second word is all digits, so "spawn Skeleton" leaves it null.
        Entity mob = words.length > 1 && words[1].matches("\\d+") ? world.func_73045_a(Integer.parseInt(words[1])) : null;

        if (words[0].startsWith("/"))
        {
            // "/mobtalker reload X" calls commands.get("mobtalker") with [reload, X]. An unknown
            // name gets null from the map, and under main the resulting exception is caught and
            // printed.
            commands.get(words[0].substring(1)).func_71515_b(_console, Arrays.copyOfRange(words, 1, words.length));
        }
        else if ("spawn".equals(words[0]))
        {
            // Only the exact word WitherSkeleton spawns type 1; anything else spawns type 0. The
            // printed number is the mob's field_70157_k, the id later lines pass as their second
            // word. "spawn" with no name throws ArrayIndexOutOfBoundsException.
            System.out.println("spawned " + words[1] + " " + spawn("WitherSkeleton".equals(words[1]) ? 1 : 0).field_70157_k);
        }
        else if ("interact".equals(words[0]))
        {
            MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(player, mob));
        }
        else if ("hit".equals(words[0]))
        {
            // The third word is the amount, so "hit 7 2.5" posts 2.5 with a source that
            // func_76365_a builds from the player. ServerEventHandler.onLivingHurt passes it on
            // only when the source yields a living attacker.
            MinecraftForge.EVENT_BUS.post(new LivingHurtEvent((EntityLivingBase) mob, DamageSource.func_76365_a(player), Float.parseFloat(words[2])));
        }
        else if ("walk".equals(words[0]))
        {
            // Subtracts the amount from the player's x and keeps y and z. With the player at 10
            // and a mob at 12, "walk 2" goes to 8 (a gap of 4), and "walk -2" comes back.
            player.func_70107_b(player.field_70165_t - Double.parseDouble(words[1]), player.field_70163_u, player.field_70161_v);
        }
        else if ("tick".equals(words[0]))
        {
            // InteractionTest relies on one tick after walking away to end the open interaction.
            world.func_72939_s();
        }
        else if ("save".equals(words[0]))
        {
            NBTTagCompound compound = new NBTTagCompound();
            // Fills the compound the same way InteractionTest checks what survives a save.
            ServerEventHandler.getAdapter(mob).saveNBTData(compound);
            System.out.println("saved " + compound);
        }
    }

    /** Arguments: the game folder and the world's folder name in it. */
    public static void main(String[] args) throws Exception
    {
        // args[0] is the game folder and args[1] the world name. With fewer than two arguments
        // this throws before any input is read.
        ExampleServer server = new ExampleServer(new File(args[0]), args[1]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

        // Stops at end of input, when readLine returns null.
        for (String line = in.readLine(); line != null; line = in.readLine())
        {
            try
            {
                server.run(line);
            }
            catch (Exception ex)
            {
                // A failing line is printed and the next line is read, so one bad command does not
                // end the session.
                System.out.println("error: " + ex);
            }

            // Chat that commands or handlers sent to the player during this line, printed with its
            // color. Clearing it afterwards keeps each line's output to its own messages.
            for (ChatMessageComponent message : server.player.receivedChat)
            {
                System.out.println("[chat " + message.getColor() + "] " + message);
            }
            server.player.receivedChat.clear();
            // Printed after every line, null when no container is open.
            System.out.println("open container: " + server.player.field_71070_bA);
        }
    }
}
