// Stand-in for an obfuscated name that stands for OkHttp's Callback (onResponse named onHandshakeResponse; adapt() hands it to a real call) and, merged, Retrofit's Callback (dispatch = onResponse, onFailure with a Throwable); an implementer overrides the pair of its library.
package app.http;

import app.http.connection.ClientCall;
import java.io.IOException;

public interface ResponseCallback {
    default void onFailure(ClientCall call, IOException e) {
        throw new UnsupportedOperationException("not an OkHttp callback");
    }

    default void onHandshakeResponse(ClientCall call, Lifecycle response) {
        throw new UnsupportedOperationException("not an OkHttp callback");
    }

    /** Retrofit's Callback.onResponse. */
    default void dispatch(NetworkCall call, NetworkResponse response) {
        throw new UnsupportedOperationException("not a Retrofit callback");
    }

    /** Retrofit's Callback.onFailure. */
    default void onFailure(NetworkCall call, Throwable t) {
        throw new UnsupportedOperationException("not a Retrofit callback");
    }

    static okhttp3.Callback adapt(ResponseCallback callback) {
        return new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.onFailure(new ClientCall(call), e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                callback.onHandshakeResponse(new ClientCall(call), new Lifecycle(response));
            }
        };
    }
}
