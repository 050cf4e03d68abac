// Stand-in for Minecraft 1.6.4: an item type.
package net.minecraft.item;

public class Item
{}
