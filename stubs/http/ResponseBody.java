// Stand-in for OkHttp's ResponseBody under a recovered name: a real okhttp3.ResponseBody handing on to the wrapped one.
package http;

import okhttp3.MediaType;
import okio.BufferedSource;

public class ResponseBody extends okhttp3.ResponseBody {
    public final okhttp3.ResponseBody body;

    public ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    public static ResponseBody of(okhttp3.ResponseBody body) {
        if (body == null || body instanceof ResponseBody) {
            return (ResponseBody) body;
        }
        return new ResponseBody(body);
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }
}
