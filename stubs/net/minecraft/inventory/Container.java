// Stand-in for Minecraft 1.6.4: a container and its slots.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

public abstract class Container
{
    protected Slot func_75146_a(Slot slot)
    {
        return slot;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public void func_75134_a(EntityPlayer player)
    {}
}
