package caltevan.server.script;

import java.io.IOException;

/**
 * Thrown when a mob's script file does not exist.
 */
@SuppressWarnings("serial")
public class MissingScriptException extends IOException
{
    public MissingScriptException(String message)
    {
        super(message);
    }
}
