// Stand-in for Minecraft 1.6.4: a named inventory of a fixed size.
package net.minecraft.inventory;

public class InventoryBasic
{
    public InventoryBasic(String name, boolean localizedName, int size)
    {}
}
