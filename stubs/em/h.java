// Stand-in for an obfuscated copy of Retrofit's Callback: a real retrofit2.Callback that hands on to h0 (failure) and s0 (response).
package em;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface h extends Callback<Object> {
    void h0(e_2 call, Throwable throwable);

    void s0(e_2 call, p0_2 response);

    @Override
    default void onFailure(Call<Object> call, Throwable throwable) {
        h0(new e_2(call), throwable);
    }

    @Override
    default void onResponse(Call<Object> call, Response<Object> response) {
        s0(new e_2(call), new p0_2(response));
    }
}
