// Stand-in for Retrofit's Response: wraps the real one.
package app.http;

import retrofit2.Response;

public class HttpResponse {
    public final Response real;

    public HttpResponse(Response real) {
        this.real = real;
    }
}
