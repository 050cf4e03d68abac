// Stand-in for Minecraft 1.6.4: a slot of an inventory at a screen position.
package net.minecraft.inventory;

public class Slot
{
    public Slot(InventoryBasic inventory, int index, int x, int y)
    {}
}
