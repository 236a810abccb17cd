// Stand-in for Retrofit's OkHttpCall, as far as its enqueue callback uses it (parsing a raw OkHttp response).
package app.rest;

import app.http.Lifecycle;
import java.io.IOException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Response;

public final class HttpCall {
    private final Converter<ResponseBody, ?> responseConverter;

    public HttpCall(Converter<ResponseBody, ?> responseConverter) {
        this.responseConverter = responseConverter;
    }

    /** parseResponse: non-2xx bodies are buffered into an error response, 204/205 carry no body, others are converted. */
    public ParsedResponse parseResponse(Lifecycle response) throws IOException {
        okhttp3.Response rawResponse = response.real;
        ResponseBody rawBody = rawResponse.body();
        MediaType contentType = rawBody.contentType();
        long contentLength = rawBody.contentLength();
        // Retrofit installs a no-content body that throws when read; this stub installs an empty,
        // readable buffer.
        rawResponse = rawResponse.newBuilder().body(ResponseBody.create(new Buffer(), contentType, contentLength)).build();
        int code = rawResponse.code();
        if (code < 200 || code >= 300) {
            try {
                Buffer buffer = new Buffer();
                rawBody.source().readAll(buffer);
                return new ParsedResponse(Response.error(ResponseBody.create(buffer, contentType, rawBody.contentLength()), rawResponse));
            } finally {
                rawBody.close();
            }
        }
        if (code == 204 || code == 205) {
            rawBody.close();
            return new ParsedResponse(Response.success(null, rawResponse));
        }
        // Retrofit converts through an exception-catching wrapper; this converts the raw body
        // directly.
        Object body = responseConverter.convert(rawBody);
        return new ParsedResponse(Response.success(body, rawResponse));
    }
}
