// Stand-in for an obfuscated copy of kotlin-reflect's DeserializedDescriptorResolver: reads the class data of a Kotlin binary class (components carry the configuration).
package app.deser;

import app.binary.BinaryClass;
import app.metadata.VersionInfo;
import app.resolve.ResolvedClass;

public class DeserializationContext {
    /** DeserializationComponents: the configuration the reading follows. */
    public static final class Components {
        public final Object configuration;

        public Components(Object configuration) {
            this.configuration = configuration;
        }
    }

    private final Components components;

    public DeserializationContext(Components components) {
        this.components = components;
    }

    public Components getComponents() {
        return components;
    }

    /** The class data of a class header (kind 1) of a readable metadata version; null otherwise. */
    public ResolvedClass deserializeClass(BinaryClass binaryClass) {
        kotlin.Metadata header = binaryClass.header;
        if (header.k() != 1 || !VersionInfo.CURRENT.isCompatible(header.mv())) {
            return null;
        }
        return new ResolvedClass(header.d1(), header.d2(), header.mv(), binaryClass.sourceClass);
    }
}
