// Stand-in for the script library: compiles a script and runs it for one instance. It hands the
// work on to LuaJ.
package mobtalkerscript.v2.compiler;

import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.luaj.vm2.Globals;
import org.luaj.vm2.LuaClosure;
import org.luaj.vm2.LuaTable;
import org.luaj.vm2.LuaValue;
import org.luaj.vm2.Prototype;
import org.luaj.vm2.lib.jse.CoerceLuaToJava;
import org.luaj.vm2.lib.jse.JsePlatform;

public class MtsCompiler
{
    private static final Globals _globals = JsePlatform.standardGlobals();

    private final Prototype _prototype;

    /** Compiles the source; a syntax error throws MtsSyntaxError. */
    public MtsCompiler(String source, String sourceName)
    {
        try
        {
            _prototype = _globals.compilePrototype(new StringReader(source), "@" + sourceName);
        }
        catch (Exception ex)
        {
            throw new MtsSyntaxError(ex.getMessage());
        }
    }

    /**
     * Runs the script in variables of its own, which fall back on the standard globals, and
     * returns the variables that it defines as Java values.
     */
    public Map<String, Object> run()
    {
        LuaTable variables = new LuaTable();
        variables.setmetatable(LuaValue.tableOf(new LuaValue[] { LuaValue.INDEX, _globals }));

        new LuaClosure(_prototype, variables).call();

        Map<String, Object> result = new LinkedHashMap<String, Object>();
        for (LuaValue name : variables.keys())
        {
            result.put(name.tojstring(), CoerceLuaToJava.coerce(variables.get(name), Object.class));
        }
        return result;
    }
}
