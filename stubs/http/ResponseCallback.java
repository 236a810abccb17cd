// Stand-in for OkHttp's Callback under recovered names (streamResponse / handleResponse = onResponse, onFailed / onRequestFailed = onFailure, one pair a build); adapts to the real okhttp3.Callback.
package http;

import java.io.IOException;

import connection.RealCall;
import okhttp3.Call;
import okhttp3.Callback;

public interface ResponseCallback {
    // Each build's implementers override one name of a pair; the other hands on to it.
    default void streamResponse(RealCall call, Response response) {
        handleResponse(new calls.Call(call.call), response);
    }

    default void handleResponse(calls.Call call, Response response) {
        streamResponse(new RealCall(call.call), response);
    }

    default void onFailed(RealCall call, IOException e) {
        onRequestFailed(new calls.Call(call.call), e);
    }

    default void onRequestFailed(calls.Call call, IOException e) {
        onFailed(new RealCall(call.call), e);
    }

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
