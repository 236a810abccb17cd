// Stand-in for an obfuscated copy of kotlin-reflect's ReflectKotlinClass: a loaded class and its kotlin.Metadata header.
package app.binary;

import kotlin.Metadata;

public final class BinaryClass {
    public final Class<?> sourceClass;
    public final Metadata header;

    public BinaryClass(Class<?> sourceClass, Metadata header) {
        this.sourceClass = sourceClass;
        this.header = header;
    }

    /** The class with its header, or null when it carries no kotlin.Metadata. */
    public static BinaryClass create(Class<?> klass) {
        Metadata header = klass.getAnnotation(Metadata.class);
        return header == null ? null : new BinaryClass(klass, header);
    }
}
