// Stand-in for an obfuscated copy of OkHttp's RealResponseBody: a response body of a content type, a length (-1 unknown) and a buffered source.
package el;

import zk.l0_2;
import zk.y_2;

public class f_2 extends l0_2 {
    public final y_2 contentType;
    public final long contentLength;
    public final ol.l source;

    public f_2(y_2 contentType, long contentLength, ol.l source, int kind) {
        super();
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.source = source;
    }

    /** The content type as header text (null or unparseable gives none). */
    public f_2(String contentType, long contentLength, ol.l source, int kind) {
        this(contentType == null ? null : zk.d_2.s(contentType), contentLength, source, kind);
    }

    @Override
    public long n() {
        return contentLength;
    }

    @Override
    public y_2 o() {
        return contentType;
    }

    @Override
    public ol.l x() {
        return source;
    }
}
