// Stand-in for Minecraft 1.6.4: the source of damage and the entity behind it.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource
{
    private final Entity _entity;

    private DamageSource(Entity entity)
    {
        _entity = entity;
    }

    public Entity func_76346_g()
    {
        return _entity;
    }

    public static DamageSource func_76365_a(EntityPlayer player)
    {
        return new DamageSource(player);
    }
}
