// Stand-in for an obfuscated copy of kotlin-reflect's NameResolver: wraps the real one.
package zm;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;

public class NameTable {
    public final NameResolver real;

    public NameTable(NameResolver real) {
        this.real = real;
    }

    public String getString(int index) {
        return real.getString(index);
    }
}
