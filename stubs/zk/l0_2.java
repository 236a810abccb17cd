// Stand-in for an obfuscated copy of OkHttp's ResponseBody: wraps a real okhttp3.ResponseBody (y = string, j = bytes).
package zk;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.ResponseBody;

public class l0_2 implements Closeable {
    public final ResponseBody real;

    public l0_2(ResponseBody real) {
        this.real = real;
    }

    /** byteStream */
    public java.io.InputStream a() {
        return real.byteStream();
    }

    /** contentLength */
    public long n() {
        return real.contentLength();
    }

    public String y() throws IOException {
        return real.string();
    }

    public byte[] j() throws IOException {
        return real.bytes();
    }

    @Override
    public void close() {
        real.close();
    }
}
