// Stand-in for Minecraft 1.6.4: a server with a data folder and one world folder in it.
package net.minecraft.server;

import java.io.File;

public class MinecraftServer
{
    private final File _dataDir;
    private final String _folderName;

    public MinecraftServer(File dataDir, String folderName)
    {
        _dataDir = dataDir;
        _folderName = folderName;
    }

    public String func_71270_I()
    {
        return _folderName;
    }

    public File func_71209_f(String name)
    {
        return new File(_dataDir, name);
    }
}
