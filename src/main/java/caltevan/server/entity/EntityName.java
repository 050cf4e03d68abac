/*
 * Produces a name string for living entities: players through func_70023_ak, other living entities
 * through a per-class IEntityNameGenerator when one is registered, otherwise through
 * EntityList.func_75621_b. Only EntitySkeleton has a generator.
 */
package caltevan.server.entity;

import com.google.common.collect.Maps;

import java.util.Map;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.player.EntityPlayer;

public class EntityName
{
    /**
     * Keyed by exact runtime class, so a subclass of EntitySkeleton does not match its entry.
     */
    private static Map<Class<? extends EntityLivingBase>, IEntityNameGenerator> _nameGenerators = Maps.newHashMap();

    static
    {
        _nameGenerators.put(EntitySkeleton.class, new SkeletonNameGenerator());
    }

    public static String get(EntityLivingBase entity)
    {
        if (entity instanceof EntityPlayer)
        {
            return get((EntityPlayer) entity);
        }
        else if (entity instanceof EntityLiving)
        {
            return get((EntityLiving) entity);
        }
        else
        {
            // Living entities that are neither players nor EntityLiving are rejected; a null
            // entity fails both tests and throws NullPointerException from getClass.
            throw new IllegalArgumentException("unknown entity type '" + entity.getClass() + "'");
        }
    }

    public static String get(EntityPlayer player)
    {
        return player.func_70023_ak();
    }

    public static String get(EntityLiving entity)
    {
        Class<? extends EntityLivingBase> entityClass = entity.getClass();

        if (_nameGenerators.containsKey(entityClass))
            return _nameGenerators.get(entityClass).getName(entity);
        else
            return EntityList.func_75621_b(entity);
    }

    private static class SkeletonNameGenerator implements IEntityNameGenerator
    {
        @Override
        public String getName(EntityLiving entity)
        {
            EntitySkeleton skeleton = (EntitySkeleton) entity;

            // Type 1 gives "WitherSkeleton", and any other value gives "Skeleton".
            return (skeleton.func_82202_m() == 1) ? "WitherSkeleton" : "Skeleton";
        }
    }
}
