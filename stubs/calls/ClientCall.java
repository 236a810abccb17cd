// Stand-in for an obfuscated copy of OkHttp's Call (wraps the real one).
package calls;

public class ClientCall {
    public final okhttp3.Call call;

    public ClientCall(okhttp3.Call call) {
        this.call = call;
    }

    public void cancel() {
        call.cancel();
    }
}
