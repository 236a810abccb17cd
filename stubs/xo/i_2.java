// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonConfiguration, cut to the seven fields the build kept.
package xo;

public final class i_2 {
    /** ignoreUnknownKeys */
    public final boolean a;
    /** isLenient */
    public final boolean b;
    /** encodeDefaults */
    public final boolean c;
    /** prettyPrintIndent */
    public final String d;
    /** classDiscriminator */
    public final String e;
    /** explicitNulls */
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
