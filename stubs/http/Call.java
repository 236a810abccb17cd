// Stand-in for OkHttp's Call.Factory under a recovered name: wraps the real one (an OkHttpClient).
package http;

public class Call {
    public final okhttp3.Call.Factory factory;

    public Call(okhttp3.Call.Factory factory) {
        this.factory = factory;
    }
}
