// Stand-in for an obfuscated copy of Retrofit's Response (wraps the real one).
package app.http;

public class NetworkResponse {
    public final retrofit2.Response<?> real;

    public NetworkResponse(retrofit2.Response<?> real) {
        this.real = real;
    }
}
