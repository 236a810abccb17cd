// Stand-in for OkHttp's RealCall as the second build names it (canceled read when a callback fires): wraps the real okhttp3.Call.
package calls;

public class Call {
    public final okhttp3.Call call;
    public final boolean canceled;

    public Call(okhttp3.Call call) {
        this.call = call;
        this.canceled = call.isCanceled();
    }
}
