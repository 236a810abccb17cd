// Stand-in for an obfuscated copy of OkHttp's Callback (the ap Callback name, on ep.i_2 calls); adapt() hands a real okhttp3.Callback to a real call.
package ap;

import java.io.IOException;

public interface Callback {
    void onFailure(ep.i_2 call, IOException e);

    void onResponse(ep.i_2 call, Response response);

    static okhttp3.Callback adapt(Callback callback) {
        return new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.onFailure(new ep.i_2(call), e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                callback.onResponse(new ep.i_2(call), new Response(response));
            }
        };
    }
}
