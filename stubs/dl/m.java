// Stand-in for an obfuscated copy of OkHttp's RealConnection: wraps a real okhttp3.Connection (b route, k no coalesced connections, l route failure count).
package dl;

import okhttp3.Connection;

public class m {
    public final Connection real;
    public final zk.m0_2 b;
    public boolean k;
    public int l;

    public m(Connection real) {
        this.real = real;
        this.b = new zk.m0_2(real.route());
    }
}
