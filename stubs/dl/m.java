// Stand-in for an obfuscated copy of OkHttp's RealConnection: wraps a real okhttp3.Connection.
package dl;

import okhttp3.Connection;

public class m {
    public final Connection real;

    public m(Connection real) {
        this.real = real;
    }
}
