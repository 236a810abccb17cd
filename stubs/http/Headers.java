// Stand-in for OkHttp's Headers under a recovered name: wraps the real okhttp3.Headers.
package http;

public class Headers {
    public final okhttp3.Headers headers;

    public Headers(okhttp3.Headers headers) {
        this.headers = headers;
    }

    public int size() {
        return headers.size();
    }

    public String name(int index) {
        return headers.name(index);
    }

    public String get(String name) {
        return headers.get(name);
    }
}
