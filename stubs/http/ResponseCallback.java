// Stand-in for OkHttp's Callback under recovered names (streamResponse = onResponse, onFailed = onFailure); adapts to the real okhttp3.Callback.
package http;

import java.io.IOException;

import connection.RealCall;
import okhttp3.Call;
import okhttp3.Callback;

public interface ResponseCallback {
    void streamResponse(RealCall call, Response response);

    void onFailed(RealCall call, IOException e);

    /** The real OkHttp callback that hands on to this one. */
    static Callback adapt(ResponseCallback callback) {
        return new Callback() {
            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                callback.streamResponse(new RealCall(call), new Response(response));
            }

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailed(new RealCall(call), e);
            }
        };
    }
}
