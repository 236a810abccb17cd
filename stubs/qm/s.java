// Stand-in for an obfuscated copy of kotlin-reflect's KotlinClassLookupResult.NotFound (a).
package qm;

public final class s extends jp.d_2 {
    public static final s a = new s();

    private s() {
    }
}
