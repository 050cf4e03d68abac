// Stand-in for Forge: a player right-clicks an entity.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.event.Event;

/**
 * Unlike this, Forge's is a cancelable PlayerEvent.
 */
public class EntityInteractEvent extends Event
{
    public final EntityPlayer entityPlayer;
    public final Entity target;

    public EntityInteractEvent(EntityPlayer player, Entity target)
    {
        this.entityPlayer = player;
        this.target = target;
    }
}
