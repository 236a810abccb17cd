// Stand-in for an obfuscated copy of kotlin-reflect's KotlinClassLookupResult.SyntheticClass (a).
package qm;

public final class t_2 extends jp.d_2 {
    public static final t_2 a = new t_2();

    private t_2() {
    }
}
