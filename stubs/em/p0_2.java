// Stand-in for an obfuscated copy of Retrofit's Response: wraps a real retrofit2.Response.
package em;

import retrofit2.Response;

public class p0_2 {
    public final Response<Object> real;

    public p0_2(Response<Object> real) {
        this.real = real;
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
