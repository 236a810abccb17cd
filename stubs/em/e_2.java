// Stand-in for an obfuscated copy of Retrofit's Call: wraps a real retrofit2.Call.
package em;

import retrofit2.Call;

public class e_2 {
    public final Call<Object> real;

    public e_2(Call<Object> real) {
        this.real = real;
    }

    public void cancel() {
        real.cancel();
    }
}
