// Stand-in for Minecraft 1.6.4 with Forge: a player that keeps the chat it receives.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ChatMessageComponent;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase implements ICommandSender
{
    public Container field_71070_bA;
    /** The item in hand; null for none. */
    public ItemStack heldItem;
    public final List<ChatMessageComponent> receivedChat = new ArrayList<ChatMessageComponent>();

    private final String _name;

    public EntityPlayer(World world, String name)
    {
        super(world);
        _name = name;
    }

    public String func_70023_ak()
    {
        return _name;
    }

    public ItemStack func_70694_bm()
    {
        return heldItem;
    }

    @Override
    public void func_70006_a(ChatMessageComponent message)
    {
        receivedChat.add(message);
    }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z)
    {
        field_71070_bA = NetworkRegistry.instance().getServerGuiElement(mod, modGuiId, this, world, x, y, z);
    }

    public void func_71053_j()
    {
        field_71070_bA.func_75134_a(this);
        // No open container is null here; the host puts back the player's own inventory container.
        field_71070_bA = null;
    }

    /** The host closes a container that the player can no longer use. */
    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        if (field_71070_bA != null && !field_71070_bA.func_75145_c(this))
        {
            func_71053_j();
        }
    }
}
