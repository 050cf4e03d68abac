package caltevan.common.item;

import net.minecraft.item.Item;

/**
 * The item that a player holds to talk to a mob.
 */
public class ItemMobtalker extends Item
{}
