/*
 * Static front for the java.util.logging logger named CalteVan. Each level method forwards to log,
 * which formats with String.format only when that level is enabled, so disabled levels cost no
 * formatting. The overloads that take a Throwable attach it to the log record.
 */
package caltevan.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class MobTalkerLog
{
    private static final Logger _log = Logger.getLogger("CalteVan");

    public static void finest(String format, Object... args)
    {
        log(Level.FINEST, format, null, args);
    }

    public static void finer(String format, Object... args)
    {
        log(Level.FINER, format, null, args);
    }

    public static void fine(String format, Object... args)
    {
        log(Level.FINE, format, null, args);
    }

    public static void info(String format, Object... args)
    {
        log(Level.INFO, format, null, args);
    }

    public static void warning(String format, Object... args)
    {
        log(Level.WARNING, format, null, args);
    }

    /**
     * The Throwable has to come right after the format; passed later, it would be taken as one
     * more format argument.
     */
    public static void warning(String format, Throwable ex, Object... args)
    {
        log(Level.WARNING, format, ex, args);
    }

    public static void severe(String format, Object... args)
    {
        log(Level.SEVERE, format, null, args);
    }

    public static void severe(String format, Throwable ex, Object... args)
    {
        log(Level.SEVERE, format, ex, args);
    }

    private static void log(Level level, String format, Throwable ex, Object... args)
    {
        if (_log.isLoggable(level))
        {
            // A format with more placeholders than args throws MissingFormatArgumentException
            // here, while extra args are ignored.
            _log.log(level, String.format(format, args), ex);
        }
    }
}
