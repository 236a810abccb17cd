// Stand-in for an obfuscated copy of OkHttp's Headers.Builder: wraps a real okhttp3.Headers.Builder (s = removeAll, i = build).
package pj;

import okhttp3.Headers;

public class l {
    public final Headers.Builder real;

    public l(Headers.Builder real) {
        this.real = real;
    }

    public void s(String name) {
        real.removeAll(name);
    }

    public void set(String name, String value) {
        real.set(name, value);
    }

    public zk.v_2 i() {
        return new zk.v_2(real.build());
    }
}
