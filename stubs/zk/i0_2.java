// Stand-in for an obfuscated copy of OkHttp's Response.Builder: a request, f headers, g body, j prior response; a() builds the real okhttp3.Response.
package zk;

import okhttp3.Response;

public class i0_2 {
    public final Response.Builder real;
    public b2.l a;
    public v_2 f;
    public l0_2 g;
    public j0_2 j;

    public i0_2(j0_2 response) {
        this.real = response.real.newBuilder();
        this.a = response.k;
        this.f = response.p;
        this.g = response.q;
        this.j = response.t;
    }

    public void c(v_2 headers) {
        this.f = headers;
    }

    public j0_2 a() {
        real.request(a.real);
        real.headers(f.real);
        real.body(g);
        real.priorResponse(j == null ? null : j.real);
        return new j0_2(real.build());
    }
}
