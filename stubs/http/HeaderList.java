// Stand-in for OkHttp's Headers as built from name/value pairs (the second build's name): wraps the real okhttp3.Headers.
package http;

public class HeaderList {
    public final okhttp3.Headers headers;

    public HeaderList(String[] namesAndValues) {
        this(okhttp3.Headers.of(namesAndValues));
    }

    public HeaderList(okhttp3.Headers headers) {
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
