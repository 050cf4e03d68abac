/*
 * Compares the fixed current version string with the "version" field of a JSON object read from a
 * remote URL, and publishes the result in two static fields that the static getters read. Until
 * run completes, newerVersionAvailable returns false and getNewestVersion returns null.
 */
package caltevan.launch;

import com.google.gson.JsonObject;

import cpw.mods.fml.common.versioning.ComparableVersion;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import caltevan.util.JsonUtil;
import caltevan.util.logging.MobTalkerLog;

public class VersionChecker implements Runnable
{
    private static final String _versionUrl = "http://www.versioncheck.example/version/latest.json";

    private static boolean _newerVersionAvailable;
    private static ComparableVersion _newestVersion;

    public static boolean newerVersionAvailable()
    {
        return _newerVersionAvailable;
    }

    public static ComparableVersion getNewestVersion()
    {
        return _newestVersion;
    }

    @Override
    public void run()
    {
        if ("0.3.5-beta".startsWith("@"))
        {
            MobTalkerLog.info("Skipping version check because we're in a dev environment");
            return;
        }

        try
        {
            MobTalkerLog.info("Beginning version check...");

            ComparableVersion currentVersion = new ComparableVersion("0.3.5-beta");
            _newestVersion = retrieveNewestVersion();

            // ComparableVersion orders a qualifier below the plain release, so a remote "0.3.5" or
            // "0.3.6" sets the flag, while an equal or older remote version takes the else branch.
            if (currentVersion.compareTo(_newestVersion) < 0)
            {
                MobTalkerLog.warning("Found newer version of CalteVan (%s), consider updating!",
                        _newestVersion.toString());
                _newerVersionAvailable = true;
            }
            else
            {
                MobTalkerLog.info("Running newest version of CalteVan");
                _newerVersionAvailable = false;
            }
        }
        catch (Exception ex)
        {
            // Any failure here, such as a read error or a missing "version" key, clears the flag;
            // _newestVersion keeps its earlier value if the fetch itself threw.
            MobTalkerLog.warning("Unable to check version", ex);
            _newerVersionAvailable = false;
        }
    }

    private ComparableVersion retrieveNewestVersion() throws MalformedURLException, IOException
    {
        JsonObject json = JsonUtil.readFromUrl(new URL(_versionUrl), 1000).getAsJsonObject();

        // The body must be a JSON object with a string "version" member; a missing key makes get
        // return null, so getAsString throws and run catches it.
        String versionStr = json.get("version").getAsString();

        return new ComparableVersion(versionStr);
    }
}
