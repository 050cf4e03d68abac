// Stand-in for Minecraft 1.6.4 with Forge.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public abstract class Entity
{
    private static int _nextEntityId;

    public int field_70157_k = _nextEntityId++;
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public boolean field_70122_E;
    public boolean field_70133_I;
    /** inWater */
    public boolean field_70171_ac;
    /** isDead */
    public boolean field_70128_L;

    private final UUID _uniqueId = UUID.randomUUID();
    private final Map<String, IExtendedEntityProperties> _extendedProperties = new HashMap<String, IExtendedEntityProperties>();

    public Entity(World world)
    {
        field_70170_p = world;
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
    }

    public boolean func_70090_H()
    {
        return field_70171_ac;
    }

    public boolean func_70089_S()
    {
        return !field_70128_L;
    }

    public float func_70032_d(Entity entity)
    {
        double dx = field_70165_t - entity.field_70165_t;
        double dy = field_70163_u - entity.field_70163_u;
        double dz = field_70161_v - entity.field_70161_v;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public UUID func_110124_au()
    {
        return _uniqueId;
    }

    public void func_70107_b(double x, double y, double z)
    {
        // Sets only the position; the host also moves the bounding box.
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    /** onUpdate, called once a tick by the world. */
    public void func_70071_h_()
    {}

    public String registerExtendedProperties(String identifier, IExtendedEntityProperties properties)
    {
        // A repeated identifier replaces the old properties here; Forge keeps both, giving the new
        // one a numbered identifier that it returns.
        _extendedProperties.put(identifier, properties);
        properties.init(this, field_70170_p);
        return identifier;
    }

    public IExtendedEntityProperties getExtendedProperties(String identifier)
    {
        return _extendedProperties.get(identifier);
    }
}
