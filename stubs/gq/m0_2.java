// Stand-in for an obfuscated copy of Retrofit's Response (wraps the real one).
package gq;

public class m0_2 {
    public final retrofit2.Response real;

    public m0_2(retrofit2.Response real) {
        this.real = real;
    }
}
