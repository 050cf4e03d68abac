// Stand-in for Minecraft 1.6.4 with Forge.
package net.minecraft.entity;

import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class EntityLivingBase extends Entity
{
    public EntityLivingBase(World world)
    {
        super(world);
    }

    @Override
    public void func_70071_h_()
    {
        // Unlike the host, only posts the event.
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
    }
}
