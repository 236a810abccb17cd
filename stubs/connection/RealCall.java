// Stand-in for OkHttp's internal RealCall: wraps the real okhttp3.Call.
package connection;

import okhttp3.Call;

public class RealCall {
    public final Call call;

    public RealCall(Call call) {
        this.call = call;
    }

    public boolean getCanceled() {
        return call.isCanceled();
    }
}
