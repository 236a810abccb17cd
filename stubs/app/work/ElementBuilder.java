// Stand-in for an obfuscated merged builder class; kind 1 is kotlinx.serialization's JsonObjectBuilder (serial.JsonBuilder: content holds the fields).
package app.work;

public final class ElementBuilder extends serial.JsonBuilder {
    public final int kind;

    public ElementBuilder(int kind) {
        if (kind != 1) {
            throw new IllegalStateException("Unknown builder kind " + kind);
        }
        this.kind = kind;
    }
}
