// Stand-in for an obfuscated copy of OkHttp's RequestBody (the ap names): a real okhttp3.RequestBody whose subclass gives b (contentType), c (isOneShot) and d (writeTo).
package ap;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public abstract class s0_2 extends RequestBody {
    public abstract g0 b();

    public boolean c() {
        return false;
    }

    public abstract void d(pp.i_2 sink);

    @Override
    public MediaType contentType() {
        g0 type = b();
        return type == null ? null : type.real;
    }

    @Override
    public boolean isOneShot() {
        return c();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        d(new pp.i_2(sink));
    }
}
