package caltevan.server.script;

import java.util.Map;

import mobtalkerscript.v2.compiler.MtsCompiler;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagString;

/**
 * One mob's script instance, in variables of its own.
 */
public class InteractionScript
{
    private final Map<String, Object> _variables;

    /**
     * Runs the compiled script once: that is the script having loaded.
     */
    public InteractionScript(MtsCompiler script)
    {
        _variables = script.run();
    }

    /**
     * The number and string variables, under their names.
     */
    public NBTTagCompound serialize()
    {
        NBTTagCompound compound = new NBTTagCompound();

        for (Map.Entry<String, Object> variable : _variables.entrySet())
        {
            Object value = variable.getValue();

            if (value instanceof Number)
            {
                compound.func_74780_a(variable.getKey(), ((Number) value).doubleValue());
            }
            else if (value instanceof String)
            {
                compound.func_74778_a(variable.getKey(), (String) value);
            }
        }

        return compound;
    }

    /**
     * Puts serialized variables back, over the values that the script set.
     */
    public void deserialize(NBTTagCompound compound)
    {
        for (Object tag : compound.func_74758_c())
        {
            String name = ((NBTBase) tag).func_74740_e();

            if (tag instanceof NBTTagDouble)
            {
                _variables.put(name, ((NBTTagDouble) tag).field_74755_a);
            }
            else if (tag instanceof NBTTagString)
            {
                _variables.put(name, ((NBTTagString) tag).field_74751_a);
            }
        }
    }
}
