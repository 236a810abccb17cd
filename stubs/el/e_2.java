// Stand-in for an obfuscated copy of OkHttp's RealInterceptorChain: wraps a real okhttp3.Interceptor.Chain (a = call, d = exchange, e = request, b = proceed, static a = copy with timeouts).
package el;

import java.io.IOException;

import okhttp3.Interceptor;

public class e_2 {
    public final Interceptor.Chain real;
    public final b2.l e;
    public final dl.i_2 a;
    /** The exchange: none in an application interceptor's chain, which is the only kind the public API gives. */
    public final d2.p_2 d = null;

    public e_2(Interceptor.Chain real) {
        this.real = real;
        this.e = new b2.l(real.request());
        this.a = new dl.i_2(real.call());
    }

    /** proceed; an IOException passes through undeclared, as from Kotlin code */
    public zk.j0_2 b(b2.l request) {
        try {
            return new zk.j0_2(real.proceed(request.real));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /** copy$default: mask bit 8 keeps the connect timeout, bit 16 the read timeout (milliseconds). */
    public static e_2 a(e_2 chain, int index, d2.p_2 exchange, b2.l request, int connectTimeoutMillis, int readTimeoutMillis, int mask) {
        Interceptor.Chain next = chain.real;
        if ((mask & 8) == 0) {
            next = next.withConnectTimeout(connectTimeoutMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        if ((mask & 16) == 0) {
            next = next.withReadTimeout(readTimeoutMillis, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        return new e_2(next);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
