// Stand-in for OkHttp's Response under a recovered name: wraps the real okhttp3.Response.
package http;

import okhttp3.ResponseBody;

public class Response {
    public final okhttp3.Response response;
    public final Headers headers;
    public final int code;
    public final ResponseBody body;

    public Response(okhttp3.Response response) {
        this.response = response;
        this.headers = new Headers(response.headers());
        this.code = response.code();
        this.body = response.body();
    }
}
