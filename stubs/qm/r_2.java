// Stand-in for an obfuscated copy of kotlin-reflect's KotlinClassLookupResult.Found: a is the descriptor.
package qm;

public final class r_2 extends jp.d_2 {
    public final zl.e_2 a;

    public r_2(zl.e_2 a) {
        this.a = a;
    }
}
