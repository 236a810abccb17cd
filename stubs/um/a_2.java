// Stand-in for an obfuscated copy of kotlin-reflect's TypeAndDefaultQualifiers: a is the type.
package um;

public final class a_2 {
    public final wn.d_2 a;

    public a_2(wn.d_2 a) {
        this.a = a;
    }
}
