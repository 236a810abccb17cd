// Stand-in for OkHttp's Response under a recovered name: wraps the real okhttp3.Response (body, code, headers, close).
package http;

public class Lifecycle {
    public final okhttp3.Response response;
    public final PrefetchItem body;
    public final int code;
    public final Headers headers;

    public Lifecycle(okhttp3.Response response) {
        this.response = response;
        this.body = response.body() == null ? null : new PrefetchItem(response.body());
        this.code = response.code();
        this.headers = new Headers(response.headers());
    }

    public void close() {
        response.close();
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
