// Stand-in for the script library: a script that does not compile, with the parser's message.
package mobtalkerscript.v2.compiler;

@SuppressWarnings("serial")
public class MtsSyntaxError extends RuntimeException
{
    public MtsSyntaxError(String message)
    {
        super(message);
    }
}
