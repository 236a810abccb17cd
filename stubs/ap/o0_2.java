// Stand-in for an obfuscated copy of OkHttp's OkHttpClient (the ap names): built from its builder; b = newCall.
package ap;

import okhttp3.OkHttpClient;

public class o0_2 {
    public final OkHttpClient real;

    public o0_2(n0_2 builder) {
        this.real = builder.real
                .retryOnConnectionFailure(builder.f)
                .followRedirects(builder.h)
                .followSslRedirects(builder.i)
                .build();
    }

    public ep.i_2 b(a2.m_2 request) {
        return new ep.i_2(real.newCall(request.real));
    }
}
