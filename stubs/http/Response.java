// Stand-in for OkHttp's Response under a recovered name: wraps the real okhttp3.Response (body as the recovered ResponseBody, itself a real one).
package http;

public class Response {
    public final okhttp3.Response response;
    public final Headers headers;
    public final int code;
    public final ResponseBody body;

    public Response(okhttp3.Response response) {
        this.response = response;
        this.headers = new Headers(response.headers());
        this.code = response.code();
        this.body = ResponseBody.of(response.body());
    }
}
