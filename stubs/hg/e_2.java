// Stand-in for an obfuscated copy of a resolved result value (holds the value it wraps).
package hg;

public class e_2 {
    public final Object value;

    public e_2(Object value) {
        this.value = value;
    }
}
