// Stand-in for an obfuscated copy of kotlin-reflect's KotlinClassHeader.Kind.
package wm;

public enum a_2 {
    UNKNOWN,
    CLASS,
    FILE_FACADE,
    SYNTHETIC_CLASS,
    MULTIFILE_CLASS,
    MULTIFILE_CLASS_PART
}
