/*
 * Decides which mobs can talk. load reads a Java properties file and replaces a static immutable
 * set with the comma-separated names found under EnabledInteractions. ServerEventHandler checks
 * each new entity's default name against that set. Before load runs, the set is empty and nothing
 * is enabled.
 */
package caltevan.common;

import com.google.common.base.Charsets;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableSet;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.Properties;
import java.util.Set;

import caltevan.util.logging.MobTalkerLog;

public class MobTalkerConfig
{
    /** The default entity names, comma separated, whose interactions are enabled. */
    private static final String ENABLED_INTERACTIONS = "EnabledInteractions";

    private static Set<String> _enabledInteractions = ImmutableSet.of();

    /**
     * A missing file enables no interactions.
     */
    public static void load(File file)
    {
        Properties properties = new Properties();

        if (file.exists())
        {
            // On a read error the failure is logged and parsing continues with whatever properties
            // holds by then.
            try (Reader reader = Files.newReader(file, Charsets.UTF_8))
            {
                properties.load(reader);
            }
            catch (IOException ex)
            {
                MobTalkerLog.warning("Unable to read config file '%s'", ex, file);
            }
        }

        // Trims each value and drops empty ones, so "Skeleton, ,Zombie " gives {Skeleton, Zombie}.
        // isInteractionEnabled then matches names exactly and case-sensitively.
        _enabledInteractions = ImmutableSet.copyOf(Splitter.on(',').trimResults().omitEmptyStrings()
                .split(properties.getProperty(ENABLED_INTERACTIONS, "")));

        MobTalkerLog.info("Interactions enabled for %s", _enabledInteractions);
    }

    public static boolean isInteractionEnabled(String defaultEntityName)
    {
        return _enabledInteractions.contains(defaultEntityName);
    }
}
