// Stand-in for kotlin-metadata's MetadataExtensions.INSTANCES (the registered extensions; the JVM one only).
package app.plugins;

import app.extensions.ExtensionImpl;
import java.util.Collections;
import java.util.List;

public final class TypeExtensions {
    private static final List<TypeExtension> ALL = Collections.singletonList(new ExtensionImpl());

    private TypeExtensions() {
    }

    public static List<TypeExtension> all() {
        return ALL;
    }
}
