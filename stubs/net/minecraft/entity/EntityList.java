// Stand-in for Minecraft 1.6.4: the class-to-name map for the mobs that the stand-ins have.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.monster.EntitySkeleton;

public class EntityList
{
    public static Map<Class<?>, String> field_75626_c = new HashMap<Class<?>, String>();

    static
    {
        field_75626_c.put(EntitySkeleton.class, "Skeleton");
    }

    public static String func_75621_b(Entity entity)
    {
        return field_75626_c.get(entity.getClass());
    }
}
