// Stand-in for an obfuscated copy of kotlin-reflect's NoLookupLocation.
package hi;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

public enum c_2 {
    FROM_JAVA_LOADER;

    public NoLookupLocation real() {
        return NoLookupLocation.valueOf(name());
    }
}
