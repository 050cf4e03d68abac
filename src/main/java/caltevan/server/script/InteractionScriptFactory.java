package caltevan.server.script;

import com.google.common.base.Charsets;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import caltevan.server.entity.IInteractionAdapter;

import mobtalkerscript.v2.compiler.MtsCompiler;

/**
 * Compiles each mob type's script once, keeps it by name, and creates the script instances.
 */
public class InteractionScriptFactory
{
    private static final InteractionScriptFactory _instance = new InteractionScriptFactory();

    public static InteractionScriptFactory instance()
    {
        return _instance;
    }

    /** The world's script folder, set at server start. */
    private Path _scriptFolder;
    private final Map<String, MtsCompiler> _scripts = Maps.newHashMap();

    public void setScriptFolder(Path scriptFolder)
    {
        _scriptFolder = scriptFolder;
    }

    public boolean isLoaded(String scriptName)
    {
        return _scripts.containsKey(scriptName);
    }

    /**
     * Compiles the script file anew and keeps it in place of the kept one, which stays on failure.
     */
    public MtsCompiler loadScript(String scriptName) throws IOException
    {
        Path file = _scriptFolder.resolve(scriptName + ".script");

        if (!Files.exists(file))
            throw new MissingScriptException(String.format("Script file '%s' does not exist", file));

        MtsCompiler script = new MtsCompiler(new String(Files.readAllBytes(file), Charsets.UTF_8), file.getFileName().toString());

        _scripts.put(scriptName, script);
        return script;
    }

    /**
     * A new instance of the script named by the adapter's entity key.
     */
    public InteractionScript createInstanceFor(IInteractionAdapter adapter) throws IOException
    {
        String scriptName = adapter.getEntityKey();
        MtsCompiler script = _scripts.get(scriptName);

        if (script == null)
        {
            script = loadScript(scriptName);
        }

        return new InteractionScript(script);
    }
}
