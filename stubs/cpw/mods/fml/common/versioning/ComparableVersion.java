// Stand-in for FML: its version class is a copy of Maven's, so this hands on to Maven's.
package cpw.mods.fml.common.versioning;

public class ComparableVersion extends org.apache.maven.artifact.versioning.ComparableVersion
{
    public ComparableVersion(String version)
    {
        super(version);
    }
}
