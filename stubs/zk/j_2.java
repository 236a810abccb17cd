// Stand-in for an obfuscated copy of OkHttp's Callback: a real okhttp3.Callback that hands on to E (failure) and x (response).
package zk;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public interface j_2 extends Callback {
    void E(dl.i_2 call, IOException exception);

    void x(dl.i_2 call, j0_2 response);

    @Override
    default void onFailure(Call call, IOException exception) {
        E(new dl.i_2(call), exception);
    }

    @Override
    default void onResponse(Call call, Response response) {
        x(new dl.i_2(call), new j0_2(response));
    }
}
