// Stand-in for OkHttp's Response.Builder under a recovered name (request and priorResponse set as fields): builds a real okhttp3.Response.
package http;

import requests.HttpRequest;

public final class ResponseBuilder {
    public final okhttp3.Response.Builder builder;
    public HttpRequest request;
    public Response priorResponse;

    public ResponseBuilder(okhttp3.Response.Builder builder, HttpRequest request) {
        this.builder = builder;
        this.request = request;
    }

    public Response build() {
        builder.request(request.toOkHttpRequest());
        builder.priorResponse(priorResponse == null ? null : priorResponse.response);
        return new Response(builder.build());
    }
}
