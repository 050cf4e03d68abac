// Stand-in for Minecraft 1.6.4: a named string.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase
{
    public String field_74751_a;

    public NBTTagString(String name, String data)
    {
        super(name);
        field_74751_a = data;
    }

    @Override
    public String toString()
    {
        // The host's gives the text alone.
        return func_74740_e() + ":\"" + field_74751_a + "\"";
    }
}
