// Stand-in for OkHttp's Request.Builder under a recovered name: wraps the real one.
package builders;

import requests.HttpRequest;

public final class RequestBuilder {
    public final okhttp3.Request.Builder builder;

    public RequestBuilder(okhttp3.Request.Builder builder) {
        this.builder = builder;
    }

    public RequestBuilder url(String url) {
        builder.url(url);
        return this;
    }

    public HttpRequest build() {
        return HttpRequest.of(builder.build());
    }
}
