// Stand-in for Minecraft 1.6.4: an AI task.
package net.minecraft.entity.ai;

public abstract class EntityAIBase
{}
