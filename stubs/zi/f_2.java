// Stand-in for an obfuscated copy of kotlin-reflect's JvmMetadataVersion (a MetadataVersion), over the real one.
package zi;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;

public class f_2 {
    public final MetadataVersion real;

    public f_2(MetadataVersion real) {
        this.real = real;
    }
}
