// Stand-in for an obfuscated copy of OkHttp's Response (the ap names): wraps a real okhttp3.Response (D code, G body, q = isSuccessful).
package ap;

import java.io.Closeable;

import okhttp3.Response;

public class u0_2 implements Closeable {
    public final Response real;
    public final int D;
    public final x0_2 G;

    public u0_2(Response real) {
        this.real = real;
        this.D = real.code();
        this.G = real.body() == null ? null : new x0_2(real.body());
    }

    public boolean q() {
        return real.isSuccessful();
    }

    @Override
    public void close() {
        real.close();
    }
}
