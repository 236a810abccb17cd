// Stand-in for an obfuscated copy of OkHttp's Response: wraps a real okhttp3.Response (k request, n code, p headers, q body, t prior, x = newBuilder).
package zk;

import java.io.Closeable;

import okhttp3.Response;

public class j0_2 implements Closeable {
    public final Response real;
    public final b2.l k;
    public final int n;
    public final v_2 p;
    public final l0_2 q;
    public final j0_2 t;

    public j0_2(Response real) {
        this.real = real;
        this.k = new b2.l(real.request());
        this.n = real.code();
        this.p = new v_2(real.headers());
        this.q = real.body() == null ? null : real.body() instanceof l0_2 ? (l0_2) real.body() : new l0_2(real.body());
        this.t = real.priorResponse() == null ? null : new j0_2(real.priorResponse());
    }

    /** The full constructor: request, protocol, message, code, handshake, headers, body, network, cache and prior responses, sent and received times, exchange. */
    public j0_2(b2.l request, f0_2 protocol, String message, int code, Object handshake, v_2 headers, l0_2 body, j0_2 networkResponse, j0_2 cacheResponse, j0_2 priorResponse, long sentAt, long receivedAt, Object exchange) {
        this(new Response.Builder()
                .request(request.real)
                .protocol(protocol.real)
                .message(message)
                .code(code)
                .headers(headers.real)
                .body(body)
                .networkResponse(networkResponse == null ? null : networkResponse.real)
                .cacheResponse(cacheResponse == null ? null : cacheResponse.real)
                .priorResponse(priorResponse == null ? null : priorResponse.real)
                .sentRequestAtMillis(sentAt)
                .receivedResponseAtMillis(receivedAt)
                .build());
    }

    public i0_2 x() {
        return new i0_2(this);
    }

    @Override
    public void close() {
        real.close();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
