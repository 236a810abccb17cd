/*
 * Wraps a response body with a progress listener: size and content type pass through to the
 * wrapped body, while x() returns a buffered view over a SourceWrapper built on this object.
 */
package app.filesystem.task;

import jh.i_2;
import ol.b_2;
import ol.l;
import stream.SourceWrapper;
import zk.l0_2;
import zk.y_2;

public final class ProgressSource extends l0_2 {
    public final dl.n_2 progressListener;
    public final l0_2 source;

    public ProgressSource(l0_2 body, dl.n_2 listener) {
        this.source = body;
        this.progressListener = listener;
    }

    @Override
    public final long n() {
        l0_2 responseBody = this.source;
        if (responseBody != null) {
            return responseBody.n();
        }
        // With no wrapped body the length is reported as -1 and the content type as null.
        return -1;
    }

    @Override
    public final y_2 o() {
        l0_2 responseBody = this.source;
        if (responseBody != null) {
            return responseBody.o();
        }
        return null;
    }

    @Override
    public final l x() {
        l0_2 responseBody = this.source;
        i_2.c(responseBody);
        l buffered = b_2.c(new SourceWrapper(responseBody.x(), this, 1));
        return buffered;
    }
}
