// Stand-in for Forge: events about a living entity.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.event.Event;

public class LivingEvent extends Event
{
    public final EntityLivingBase entityLiving;

    public LivingEvent(EntityLivingBase entity)
    {
        this.entityLiving = entity;
    }

    /** Posted once a tick for each living entity. */
    public static class LivingUpdateEvent extends LivingEvent
    {
        public LivingUpdateEvent(EntityLivingBase entity)
        {
            super(entity);
        }
    }
}
