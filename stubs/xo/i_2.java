// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonConfiguration (the flags a Json instance was built with).
package xo;

public final class i_2 {
    public final boolean a;
    public final boolean b;
    public final boolean c;
    /** prettyPrintIndent */
    public final String d;
    /** classDiscriminator */
    public final String e;
    public final boolean f;
    /** classDiscriminatorMode */
    public final a_2 g;

    public i_2(boolean a, boolean b, boolean c, String d, String e, boolean f, a_2 g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
