// Stand-in for an obfuscated copy of OkHttp's RealCall: wraps a real okhttp3.Call (e = execute).
package ep;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

public class i_2 implements Call {
    public final Call real;

    public i_2(Call real) {
        this.real = real;
    }

    @Override
    public Request request() {
        return real.request();
    }

    @Override
    public Response execute() throws IOException {
        return real.execute();
    }

    /** execute */
    public ap.u0_2 e() throws IOException {
        return new ap.u0_2(real.execute());
    }

    @Override
    public void enqueue(Callback responseCallback) {
        real.enqueue(responseCallback);
    }

    @Override
    public void cancel() {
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
