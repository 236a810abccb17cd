// Stand-in for an obfuscated copy of OkHttp's OkHttpClient.Builder (the ap names): f retryOnConnectionFailure, h followRedirects, i followSslRedirects, a a timeout.
package ap;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class n0_2 {
    public final OkHttpClient.Builder real = new OkHttpClient.Builder();
    public boolean f = true;
    public boolean h = true;
    public boolean i = true;

    /** The read timeout. */
    public n0_2 a(long duration, TimeUnit unit) {
        real.readTimeout(duration, unit);
        return this;
    }
}
