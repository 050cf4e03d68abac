// Stand-in for Minecraft 1.6.4: a named double.
package net.minecraft.nbt;

public class NBTTagDouble extends NBTBase
{
    public double field_74755_a;

    public NBTTagDouble(String name, double data)
    {
        super(name);
        field_74755_a = data;
    }

    @Override
    public String toString()
    {
        // The host's leaves out the name.
        return func_74740_e() + ":" + field_74755_a;
    }
}
