// Stand-in for OkHttp's RealCall as the shrunk build names its cancel flag; wraps a real okhttp3.Call.
package http;

public class ClientCall {
    public final okhttp3.Call call;
    public volatile boolean canceled;

    public ClientCall(okhttp3.Call call) {
        this.call = call;
    }

    public void cancel() {
        canceled = true;
        call.cancel();
    }
}
