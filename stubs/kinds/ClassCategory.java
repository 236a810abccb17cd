// Stand-in for an obfuscated copy of kotlin-reflect's ClassKind (the values array under its compiled name).
package kinds;

/**
 * This stub is a plain class, not an enum as ClassKind is, so it has no ordinal, valueOf or switch
 * use.
 */
public final class ClassCategory {
    public static final ClassCategory CLASS = new ClassCategory("CLASS");
    public static final ClassCategory INTERFACE = new ClassCategory("INTERFACE");
    public static final ClassCategory ENUM_CLASS = new ClassCategory("ENUM_CLASS");
    public static final ClassCategory ENUM_ENTRY = new ClassCategory("ENUM_ENTRY");
    public static final ClassCategory ANNOTATION_CLASS = new ClassCategory("ANNOTATION_CLASS");
    public static final ClassCategory OBJECT = new ClassCategory("OBJECT");
    public static final ClassCategory[] $VALUES = {CLASS, INTERFACE, ENUM_CLASS, ENUM_ENTRY, ANNOTATION_CLASS, OBJECT};

    public final String name;

    private ClassCategory(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
