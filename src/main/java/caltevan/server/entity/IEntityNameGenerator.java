/*
 * Per-class naming rule that EntityName consults for EntityLiving instances.
 */
package caltevan.server.entity;

import net.minecraft.entity.EntityLiving;

public interface IEntityNameGenerator
{
    public String getName(EntityLiving entity);
}
