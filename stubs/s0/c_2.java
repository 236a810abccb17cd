// Stand-in for an obfuscated copy of DataStore's internal State Data: b is the value, c its hash code.
package s0;

public final class c_2 extends q0_2 {
    public final Object b;
    public final int c;

    public c_2(Object value, int hashCode, int version) {
        super(version);
        this.b = value;
        this.c = hashCode;
    }
}
