// Stand-in for Minecraft 1.6.4 with Forge.
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityAITasks;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase
{
    public final EntityAITasks field_70714_bg = new EntityAITasks();
    public final EntityAITasks field_70715_bh = new EntityAITasks();

    /**
     * No setter here, so func_94056_bM always gives false.
     */
    private String _customNameTag = "";

    public EntityLiving(World world)
    {
        super(world);
    }

    public boolean func_94056_bM()
    {
        return !_customNameTag.isEmpty();
    }

    public String func_94057_bL()
    {
        return _customNameTag;
    }
}
