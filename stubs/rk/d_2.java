// Stand-in for an obfuscated copy of kotlinx.serialization's PolymorphicSerializer (a_2 is its base class).
package rk;

public class d_2 {
    public final qh.d_2 a_2;

    public d_2(qh.d_2 baseClass) {
        this.a_2 = baseClass;
    }
}
