// Stand-in for an obfuscated name the other build gives both OkHttp's Dns and its Authenticator: wraps the real okhttp3.Dns or okhttp3.Authenticator.
package zk;

public class b_2 {
    public final Object real;

    public b_2(Object real) {
        this.real = real;
    }
}
