// Stand-in for a readable-named copy of OkHttp's Response: wraps a real okhttp3.Response.
package net;

public class Response {
    public final okhttp3.Response real;

    public Response(okhttp3.Response real) {
        this.real = real;
    }

    public int code() {
        return real.code();
    }
}
