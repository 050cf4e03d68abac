// Stand-in for FML: the first lifecycle event.
package cpw.mods.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent
{
    private final File _configFile;

    public FMLPreInitializationEvent(File configFile)
    {
        _configFile = configFile;
    }

    public File getSuggestedConfigurationFile()
    {
        return _configFile;
    }
}
