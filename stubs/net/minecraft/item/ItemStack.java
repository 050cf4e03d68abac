// Stand-in for Minecraft 1.6.4: a stack of one item type.
package net.minecraft.item;

public class ItemStack
{
    private final Item _item;

    public ItemStack(Item item)
    {
        _item = item;
    }

    public Item func_77973_b()
    {
        return _item;
    }
}
