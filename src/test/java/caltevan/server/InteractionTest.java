/*
 * Tests interaction adapters through the example server. Each test spawns skeletons next to the
 * player, drives them with console lines, and checks the adapter's partner, the open container,
 * love levels, follow and stay targets, and saved script variables. Both skeleton scripts are
 * written before any test. Server and player carry over between tests, so each test spawns its own
 * mobs.
 */
package caltevan.server;

import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

import caltevan.ServerTest;
import caltevan.server.entity.IInteractionAdapter;

import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class InteractionTest extends ServerTest
{
    @BeforeClass
    public static void writeScripts() throws Exception
    {
        // Skeleton.script sets a string, a number and a boolean. serialize keeps only numbers, as
        // doubles, and strings, so flag never appears in the expected text.
        writeScript("Skeleton", "name = 'bones'\ncount = 1\nflag = true");
        writeScript("WitherSkeleton", "name = 'wither'");
    }

    private static IInteractionAdapter interact(EntitySkeleton mob)
    {
        // The adapter is read after the line has run, so it shows whatever the interaction set.
        _server.run("interact " + mob.field_70157_k);
        return ServerEventHandler.getAdapter(mob);
    }

    @Test
    public void rightClickWithTheItemStartsTheMobsScript()
    {
        EntityPlayer player = _server.player;
        IInteractionAdapter adapter = interact(_server.spawn(0));
        assertSame(player, adapter.getPlayer());
        assertTrue(player.field_71070_bA instanceof ServerInteractionHandler);
        // count = 1 comes out as 1.0 because serialize stores every number as a double.
        assertEquals("[count:1.0, name:\"bones\"]", adapter.getScriptInstance().serialize().toString());
        // A type 1 mob runs WitherSkeleton.script: the script name comes from the adapter's entity
        // key, not from the enabled name Skeleton.
        assertEquals("[name:\"wither\"]", interact(_server.spawn(1)).getScriptInstance().serialize().toString());

        ItemStack item = player.heldItem;
        // Without the held item the same right-click sets no partner. The item is restored
        // afterwards because later tests share the player.
        player.heldItem = null;
        assertNull(interact(_server.spawn(0)).getPlayer());
        player.heldItem = item;
    }

    @Test
    public void walkingAwayCancelsAndWaterPrevents()
    {
        IInteractionAdapter adapter = interact(_server.spawn(0));
        // The mob stands at the player's x plus 2, so walking 2 away makes the gap 4. The tick
        // then cancels the interaction, and walking back does not start it again.
        _server.run("walk 2");
        _server.run("tick");
        _server.run("walk -2");
        assertNull(adapter.getPlayer());
        assertNull(_server.player.field_71070_bA);

        EntitySkeleton wet = _server.spawn(0);
        // Setting field_70171_ac on a new mob is enough for interact to set no partner.
        wet.field_70171_ac = true;
        assertNull(interact(wet).getPlayer());
    }

    @Test
    public void hitLowersLoveAndTheMobAttacksAllButItsPartner()
    {
        EntitySkeleton mob = _server.spawn(0);
        _server.run("hit " + mob.field_70157_k + " 2.5");
        IInteractionAdapter adapter = ServerEventHandler.getAdapter(mob);
        // After a 2.5 hit the test expects a love level of -2 for the player, and the hit alone
        // makes the mob ready to attack the player. Once the player becomes its partner, it is
        // not.
        assertEquals(-2, adapter.getLoveLevel(_server.player), 0);
        assertTrue(adapter.shouldAttack(_server.player));

        interact(mob);
        assertFalse(adapter.shouldAttack(_server.player));
    }

    @Test
    public void escortIsFollowedAndStayHoldsUntilRoam()
    {
        EntitySkeleton mob = _server.spawn(0);
        IInteractionAdapter adapter = ServerEventHandler.getAdapter(mob);
        adapter.setEscortTarget(_server.player);
        assertSame(_server.player, adapter.getFollowTarget());

        adapter.stayAtPosition();
        // x is read before the mob moves 5 along x, and the stay position keeps that old x. roam
        // clears it.
        double x = mob.field_70165_t;
        mob.func_70107_b(x + 5, 0, 0);
        assertEquals(x, adapter.getStayPosition().field_72450_a, 0);
        adapter.roam();
        assertNull(adapter.getStayPosition());
    }

    @Test
    public void loveLevelsAndSavedVariablesSurviveASave()
    {
        EntitySkeleton mob = _server.spawn(0);
        _server.run("hit " + mob.field_70157_k + " 3");
        NBTTagCompound saved = new NBTTagCompound();
        // After a hit for 3, saving nests a CalteVan compound holding SavedVariables with the
        // script's count and name.
        interact(mob).saveNBTData(saved);
        NBTTagCompound data = saved.func_74775_l("CalteVan");
        assertEquals("SavedVariables:[count:1.0, name:\"bones\"]", data.func_74775_l("SavedVariables").toString());

        // As though the script had counted up, and the save had no name
        NBTTagCompound variables = new NBTTagCompound();
        // Replaces SavedVariables with count 5 alone, then loads the whole compound into a new
        // mob.
        variables.func_74780_a("count", 5);
        data.func_74766_a("SavedVariables", variables);

        EntitySkeleton loaded = _server.spawn(0);
        IInteractionAdapter adapter = ServerEventHandler.getAdapter(loaded);
        adapter.loadNBTData(saved);
        assertEquals(-3, adapter.getLoveLevel(_server.player), 0);
        NBTTagCompound resaved = new NBTTagCompound();
        adapter.saveNBTData(resaved);
        // Before any interaction, the variables go back out exactly as they were loaded. Only
        // interacting runs the script, after which deserialize lays count 5 over its values,
        // giving count 5.0 and name bones.
        assertEquals("SavedVariables:[count:5.0]", resaved.func_74775_l("CalteVan").func_74775_l("SavedVariables").toString());
        interact(loaded);
        assertEquals("[count:5.0, name:\"bones\"]", adapter.getScriptInstance().serialize().toString());
    }
}
