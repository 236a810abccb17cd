// Stand-in for an obfuscated copy of Retrofit's Call (wraps the real one).
package app.http;

public class NetworkCall {
    public final retrofit2.Call<?> real;

    public NetworkCall(retrofit2.Call<?> real) {
        this.real = real;
    }

    public boolean isCanceled() {
        return real.isCanceled();
    }
}
