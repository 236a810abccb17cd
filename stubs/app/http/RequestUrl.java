// Stand-in for an obfuscated copy of OkHttp's HttpUrl (wraps the real okhttp3.HttpUrl).
package app.http;

import okhttp3.HttpUrl;

public final class RequestUrl {
    public final HttpUrl real;

    public RequestUrl(HttpUrl real) {
        this.real = real;
    }

    /** redact: the URL without user info, path, query and fragment, for logs and thread names. */
    public String toDisplayString() {
        return real.redact();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
