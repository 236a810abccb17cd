// Stand-in for an obfuscated copy of OkHttp's Call (the ep name): wraps the real okhttp3.Call.
package ep;

public class ClientCall {
    public final okhttp3.Call call;

    public ClientCall(okhttp3.Call call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }
}
