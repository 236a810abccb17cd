// Stand-in for an obfuscated copy of OkHttp's RealInterceptorChain: wraps a real okhttp3.Interceptor.Chain (e = request, b = proceed).
package el;

import java.io.IOException;

import okhttp3.Interceptor;

public class e_2 {
    public final Interceptor.Chain real;
    public final b2.l e;

    public e_2(Interceptor.Chain real) {
        this.real = real;
        this.e = new b2.l(real.request());
    }

    /** proceed; an IOException passes through undeclared, as from Kotlin code */
    public zk.j0_2 b(b2.l request) {
        try {
            return new zk.j0_2(real.proceed(request.real));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
