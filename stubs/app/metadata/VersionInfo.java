// Stand-in for an obfuscated copy of kotlin-reflect's JvmMetadataVersion (CURRENT = the running Kotlin version).
package app.metadata;

import kotlin.KotlinVersion;

public final class VersionInfo {
    public static final VersionInfo CURRENT = new VersionInfo(KotlinVersion.CURRENT.getMajor(), KotlinVersion.CURRENT.getMinor(), KotlinVersion.CURRENT.getPatch());

    public final int major;
    public final int minor;
    public final int patch;

    public VersionInfo(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /** A metadata version this reader can read: not newer than the next minor release. */
    public boolean isCompatible(int[] version) {
        if (version.length < 2) {
            return false;
        }
        return version[0] < major || (version[0] == major && version[1] <= minor + 1);
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
