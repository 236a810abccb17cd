// Stand-in for OkHttp's Call.Factory under a recovered name: wraps the real one (an OkHttpClient). R8 reused the name for OkHttp's RealCall as the Cronet interceptor reads it (canceled).
package http;

public class Call {
    public final okhttp3.Call.Factory factory;

    public Call(okhttp3.Call.Factory factory) {
        this.factory = factory;
    }

    /** RealCall.canceled */
    public volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }
}
