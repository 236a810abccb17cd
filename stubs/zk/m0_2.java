// Stand-in for an obfuscated copy of OkHttp's Route: wraps a real okhttp3.Route (a address, b proxy).
package zk;

import java.net.Proxy;

import okhttp3.Route;

public class m0_2 {
    public final Route real;
    public final a a;
    public final Proxy b;

    public m0_2(Route real) {
        this.real = real;
        this.a = new a(real.address());
        this.b = real.proxy();
    }
}
