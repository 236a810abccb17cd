// Stand-in for an obfuscated copy of OkHttp's Callback (the ap names); adapt() hands a real okhttp3.Callback to a real call.
package ap;

import java.io.IOException;

import ep.ClientCall;

public interface ResponseCallback {
    void onFailure(ClientCall call, IOException e);

    void onResponse(ClientCall call, Lifecycle response);

    static okhttp3.Callback adapt(ResponseCallback callback) {
        return new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.onFailure(new ClientCall(call), e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                callback.onResponse(new ClientCall(call), new Lifecycle(response));
            }
        };
    }
}
