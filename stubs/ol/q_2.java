// Stand-in for an obfuscated copy of okio's GzipSource: a real okio.Source inflating the wrapped source through okio.GzipSource.
package ol;

import java.io.IOException;

import okio.Buffer;
import okio.GzipSource;
import okio.Source;
import okio.Timeout;

public class q_2 implements Source {
    public final GzipSource real;

    public q_2(l source) {
        this.real = new GzipSource(source.real);
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        return real.read(sink, byteCount);
    }

    @Override
    public Timeout timeout() {
        return real.timeout();
    }

    @Override
    public void close() throws IOException {
        real.close();
    }
}
