// Stand-in for an obfuscated copy of OkHttp's Headers (wraps the real okhttp3.Headers).
package app.http;

import okhttp3.Headers;

public final class HeaderList {
    public final Headers real;

    public HeaderList(Headers real) {
        this.real = real;
    }

    public int size() {
        return real.size();
    }

    public String name(int index) {
        return real.name(index);
    }

    public String value(int index) {
        return real.value(index);
    }
}
