/*
 * Base for the server tests. Its @BeforeClass method makes a temporary game folder with
 * world/mobtalker for scripts and a config enabling Skeleton, then starts an ExampleServer there.
 * Under JUnit this runs once for each test class, in a new folder each time. Subclasses use
 * _server and writeScript.
 */
package caltevan;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;

import caltevan.example.ExampleServer;

/**
 * Starts the example server, once a JVM, in a game folder of its own with Skeleton interactions
 * enabled.
 */
public abstract class ServerTest
{
    protected static ExampleServer _server;
    private static Path _scriptDir;

    @BeforeClass
    public static void startServer() throws Exception
    {
        File gameDir = Files.createTempDirectory("caltevan").toFile();
        // Scripts are written here, so this path has to be the script folder the server derives
        // for the world named "world".
        _scriptDir = Files.createDirectories(gameDir.toPath().resolve("world/mobtalker"));
        Files.createDirectories(gameDir.toPath().resolve("config"));
        // This is the file that Loader's preInit event names for mod id CalteVan, which
        // MobTalkerConfig then reads.
        Files.write(gameDir.toPath().resolve("config/CalteVan.cfg"), "EnabledInteractions=Skeleton".getBytes());
        _server = new ExampleServer(gameDir, "world");
    }

    protected static void writeScript(String name, String source) throws Exception
    {
        // Overwrites any script of that name. The bytes use the platform charset and are read back
        // as UTF-8, which agrees for the ASCII sources in these tests.
        Files.write(_scriptDir.resolve(name + ".script"), source.getBytes());
    }
}
