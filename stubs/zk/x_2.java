// Stand-in for an obfuscated copy of OkHttp's Interceptor: a real okhttp3.Interceptor that hands the chain to a.
package zk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public interface x_2 extends Interceptor {
    j0_2 a(el.e_2 chain) throws IOException;

    @Override
    default Response intercept(Interceptor.Chain chain) throws IOException {
        return a(new el.e_2(chain)).real;
    }
}
