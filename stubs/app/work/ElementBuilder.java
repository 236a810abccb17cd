// Stand-in for an obfuscated merged builder class; kind 1 is kotlinx.serialization's JsonObjectBuilder (content holds the xo-wrapped fields).
package app.work;

import java.util.LinkedHashMap;

public final class ElementBuilder {
    public final int kind;
    public final LinkedHashMap content = new LinkedHashMap();

    public ElementBuilder(int kind) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown builder kind " + kind);
        }
        this.kind = kind;
    }
}
