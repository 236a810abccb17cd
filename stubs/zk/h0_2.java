// Stand-in for an obfuscated copy of OkHttp's RequestBody: a real okhttp3.RequestBody wrapping another (a = contentLength, b = contentType).
package zk;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class h0_2 extends RequestBody {
    public final RequestBody real;

    public h0_2(RequestBody real) {
        this.real = real;
    }

    public long a() throws IOException {
        return real.contentLength();
    }

    public y_2 b() {
        MediaType type = real.contentType();
        return type == null ? null : new y_2(type);
    }

    @Override
    public MediaType contentType() {
        return real.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return real.contentLength();
    }

    /**
     * isDuplex is not handed on, so a wrapped duplex body reports false here, which is
     * RequestBody's default.
     */
    @Override
    public boolean isOneShot() {
        return real.isOneShot();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        real.writeTo(sink);
    }
}
