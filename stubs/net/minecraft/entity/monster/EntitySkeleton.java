// Stand-in for Minecraft 1.6.4: a skeleton; type 1 is a wither skeleton.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntitySkeleton extends EntityLiving
{
    private int _skeletonType;

    public EntitySkeleton(World world)
    {
        super(world);
    }

    public int func_82202_m()
    {
        return _skeletonType;
    }

    public void func_82201_a(int type)
    {
        _skeletonType = type;
    }
}
