// Stand-in for an obfuscated copy of the value built from a zf.v_2 record's four values.
package ag;

public class c_2 {
    public final String a;
    public final Object b;
    public final Object c;
    public final Object d;

    public c_2(String a, Object b, Object c, Object d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
