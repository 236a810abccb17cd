// Stand-in for an obfuscated copy of OkHttp's Response (the ap Response name): wraps a real okhttp3.Response (body, code, headers).
package ap;

public class Response {
    public final okhttp3.Response real;
    public final okhttp3.ResponseBody body;
    public final int code;
    public final okhttp3.Headers headers;

    public Response(okhttp3.Response real) {
        this.real = real;
        this.body = real.body();
        this.code = real.code();
        this.headers = real.headers();
    }
}
