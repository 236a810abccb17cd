// Stand-in for an obfuscated copy of OkHttp's Callback (onResponse named onHandshakeResponse); adapt() hands it to a real call.
package app.http;

import app.http.connection.ClientCall;
import java.io.IOException;

public interface ResponseCallback {
    void onFailure(ClientCall call, IOException e);

    void onHandshakeResponse(ClientCall call, Lifecycle response);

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
