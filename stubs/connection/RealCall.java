// Stand-in for OkHttp's internal RealCall: wraps the real okhttp3.Call.
package connection;

import okhttp3.Call;

public class RealCall {
    public final Call call;
    /** Whether the call was cancelled when this view of it was made (made when a callback fires). */
    public final boolean canceled;

    public RealCall(Call call) {
        this.call = call;
        this.canceled = call.isCanceled();
    }

    public boolean getCanceled() {
        return call.isCanceled();
    }
}
