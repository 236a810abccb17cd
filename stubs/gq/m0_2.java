// Stand-in for an obfuscated copy of Retrofit's Response; wraps a real retrofit2.Response.
package gq;

public final class m0_2 {
    public final retrofit2.Response real;

    public m0_2(retrofit2.Response real) {
        this.real = real;
    }
}
