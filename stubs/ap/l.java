// Stand-in for an obfuscated copy of OkHttp's Callback (q0 = onResponse, x = onFailure); real calls and responses are handed on wrapped.
package ap;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public interface l extends Callback {
    void q0(ep.i_2 call, u0_2 response);

    void x(ep.i_2 call, IOException e);

    @Override
    default void onResponse(Call call, Response response) {
        q0(call instanceof ep.i_2 ? (ep.i_2) call : new ep.i_2(call), new u0_2(response));
    }

    @Override
    default void onFailure(Call call, IOException e) {
        x(call instanceof ep.i_2 ? (ep.i_2) call : new ep.i_2(call), e);
    }
}
