// Stand-in for Minecraft 1.6.4: an entity's AI tasks.
package net.minecraft.entity.ai;

public class EntityAITasks
{
    public void func_75776_a(int priority, EntityAIBase task)
    {}
}
