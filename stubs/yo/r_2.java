// Stand-in for an obfuscated copy of kotlinx.serialization.json's StringOps (a is the JSON string escape table by character code).
package yo;

public final class r_2 {
    public static final String[] a = new String[93];

    static {
        for (int c = 0; c < 0x20; c++) {
            a[c] = String.format("\\u%04x", c);
        }
        a['"'] = "\\\"";
        a['\\'] = "\\\\";
        a['\t'] = "\\t";
        a['\b'] = "\\b";
        a['\n'] = "\\n";
        a['\r'] = "\\r";
        a['\f'] = "\\f";
    }

    private r_2() {}
}
