// Stand-in for an obfuscated copy of Retrofit's Call (wraps the real one).
package gq;

public class e_2 {
    public final retrofit2.Call real;

    public e_2(retrofit2.Call real) {
        this.real = real;
    }

    public void cancel() {
        real.cancel();
    }
}
