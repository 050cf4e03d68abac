// Stand-in for Minecraft 1.6.4: holds the spawned entities by id and updates them.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class World
{
    private final Map<Integer, Entity> _entities = new LinkedHashMap<Integer, Entity>();

    public Entity func_73045_a(int entityId)
    {
        return _entities.get(entityId);
    }

    public boolean func_72838_d(Entity entity)
    {
        _entities.put(entity.field_70157_k, entity);
        return true;
    }

    /** updateEntities. Players come last, as the host's network tick follows the world's. */
    public void func_72939_s()
    {
        for (boolean players : new boolean[] { false, true })
        {
            for (Entity entity : new ArrayList<Entity>(_entities.values()))
            {
                if ((entity instanceof EntityPlayer) == players)
                {
                    entity.func_70071_h_();
                }
            }
        }
    }
}
