// Stand-in for Minecraft 1.6.4: a named NBT tag.
package net.minecraft.nbt;

public abstract class NBTBase
{
    private String _name;

    public NBTBase(String name)
    {
        _name = name;
    }

    public String func_74740_e()
    {
        return _name;
    }

    NBTBase setName(String name)
    {
        _name = name;
        return this;
    }
}
