// Stand-in for Minecraft 1.6.4: a compound NBT tag, its tags kept in order of name.
package net.minecraft.nbt;

import java.util.Collection;
import java.util.TreeMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase
{
    /**
     * Sorted by name here, so the order is fixed; the host's hash map has none.
     */
    private final Map<String, NBTBase> _tags = new TreeMap<String, NBTBase>();

    public NBTTagCompound()
    {
        super("");
    }

    public void func_74782_a(String name, NBTBase tag)
    {
        _tags.put(name, tag.setName(name));
    }

    public void func_74766_a(String name, NBTTagCompound tag)
    {
        func_74782_a(name, tag);
    }

    public void func_74780_a(String name, double value)
    {
        func_74782_a(name, new NBTTagDouble(name, value));
    }

    public void func_74778_a(String name, String value)
    {
        func_74782_a(name, new NBTTagString(name, value));
    }

    public boolean func_74764_b(String name)
    {
        return _tags.containsKey(name);
    }

    /** An absent tag gives a new empty compound, as the host's does. */
    public NBTTagCompound func_74775_l(String name)
    {
        return _tags.containsKey(name) ? (NBTTagCompound) _tags.get(name) : new NBTTagCompound();
    }

    @SuppressWarnings("rawtypes")
    public Collection func_74758_c()
    {
        return _tags.values();
    }

    @Override
    public String toString()
    {
        return (func_74740_e().isEmpty() ? "" : func_74740_e() + ":") + _tags.values();
    }
}
