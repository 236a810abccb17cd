// Stand-in for OkHttp's ResponseBody under a recovered name: wraps the real one.
package http;

import java.io.IOException;

import okhttp3.ResponseBody;

public class PrefetchItem {
    public final ResponseBody body;

    public PrefetchItem(ResponseBody body) {
        this.body = body;
    }

    /** The body as a string; an IOException is thrown on undeclared, as Kotlin code throws it. */
    public String string() {
        try {
            return body.string();
        } catch (IOException e) {
            throw Lifecycle.<RuntimeException>sneaky(e);
        }
    }
}
