// Stand-in for an obfuscated copy of kotlin-reflect's JvmMetadataVersion: g is the version this runtime reads (INSTANCE).
package zm;

public final class f_2 {
    public static final f_2 g = new f_2(kotlin.KotlinVersion.CURRENT.getMajor(), kotlin.KotlinVersion.CURRENT.getMinor(), 0);

    public final int major;
    public final int minor;
    public final int patch;

    public f_2(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }
}
