// Stand-in for an okio ForwardingSource merged by kind; kind 1 counts the bytes a progress response body reads and reports them to its listener.
package stream;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;

public class SourceWrapper extends ForwardingSource {
    public final Object owner;
    public final int kind;
    public long totalBytesRead;

    public SourceWrapper(ol.l source, Object owner, int kind) {
        super(source.real);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long read = super.read(sink, byteCount);
        if (kind == 1) {
            app.filesystem.task.ProgressSource body = (app.filesystem.task.ProgressSource) owner;
            totalBytesRead += read != -1L ? read : 0L;
            body.progressListener.a(totalBytesRead, body.n(), read == -1L);
        }
        return read;
    }
}
