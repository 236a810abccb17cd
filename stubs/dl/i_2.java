// Stand-in for an obfuscated copy of OkHttp's RealCall: wraps a real okhttp3.Call (k client, n connection pool, o event listener, s exchange finder, t connection, v exchange, w/x exchange flags, g = exit the network-interceptor exchange).
package dl;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

public class i_2 implements Call {
    public final Call real;
    /** Set once this call was cancelled through this wrapper. */
    public boolean z;
    public final zk.e0 k;
    public final n_2 n;
    public final zk.r_2 o = null;
    public e_2 s;
    public m t;
    public d2.p_2 v;
    public boolean w;
    public boolean x;

    public i_2(Call real) {
        this.real = real;
        if (real instanceof okhttp3.internal.connection.RealCall) {
            okhttp3.internal.connection.RealCall call = (okhttp3.internal.connection.RealCall) real;
            this.k = new zk.e0(call.getClient());
            this.n = new n_2(call.getClient().connectionPool());
            this.t = call.getConnection() == null ? null : new m(call.getConnection());
        } else {
            this.k = null;
            this.n = null;
        }
    }

    /** exitNetworkInterceptorExchange: the exchange of this round is released. */
    public void g(boolean closeExchange) {
        v = null;
    }

    @Override
    public Request request() {
        return real.request();
    }

    @Override
    public Response execute() throws IOException {
        return real.execute();
    }

    @Override
    public void enqueue(Callback responseCallback) {
        real.enqueue(responseCallback);
    }

    /** execute */
    public zk.j0_2 f() throws IOException {
        return new zk.j0_2(real.execute());
    }

    @Override
    public void cancel() {
        z = true;
        real.cancel();
    }

    @Override
    public boolean isExecuted() {
        return real.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return real.isCanceled();
    }

    @Override
    public Timeout timeout() {
        return real.timeout();
    }

    @Override
    public Call clone() {
        return new i_2(real.clone());
    }
}
