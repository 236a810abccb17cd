// Stand-in for an obfuscated copy of OkHttp's ResponseBody: a real okhttp3.ResponseBody (n = contentLength, o = contentType, x = source, y = string, j = bytes), wrapping another body or defined by a subclass.
package zk;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class l0_2 extends ResponseBody {
    /** The wrapped body, or this body itself when a subclass defines n, o and x. */
    public final ResponseBody real;

    public l0_2(ResponseBody real) {
        this.real = real;
    }

    protected l0_2() {
        this.real = this;
    }

    public long n() {
        return real == this ? -1L : real.contentLength();
    }

    public y_2 o() {
        MediaType type = real == this ? null : real.contentType();
        return type == null ? null : new y_2(type);
    }

    public ol.l x() {
        return new ol.l(real.source());
    }

    @Override
    public long contentLength() {
        return n();
    }

    @Override
    public MediaType contentType() {
        y_2 type = o();
        return type == null ? null : type.real;
    }

    @Override
    public BufferedSource source() {
        return x().real;
    }

    public java.io.InputStream a() {
        return byteStream();
    }

    public String y() throws IOException {
        return string();
    }

    public byte[] j() throws IOException {
        return bytes();
    }
}
