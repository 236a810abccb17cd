// Stand-in for an obfuscated copy of OkHttp's OkHttpClient: wraps a real okhttp3.OkHttpClient (c = newCall; its settings under the copy's field names).
package zk;

import java.net.ProxySelector;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.OkHttpClient;

public class e0 {
    public final OkHttpClient real;
    public final boolean p;
    public final b_2 q;
    public final boolean r;
    public final boolean s;
    public final b_2 v;
    public final ProxySelector w;
    public final b_2 x;
    public final SocketFactory y;
    public final SSLSocketFactory z;
    public final List B;
    public final List C;
    public final ml.c_2 D;
    public final k_2 E;

    public e0(OkHttpClient real) {
        this.real = real;
        this.p = real.retryOnConnectionFailure();
        this.q = new b_2(real.authenticator());
        this.r = real.followRedirects();
        this.s = real.followSslRedirects();
        this.v = new b_2(real.dns());
        this.w = real.proxySelector();
        this.x = new b_2(real.proxyAuthenticator());
        this.y = real.socketFactory();
        // OkHttp's sslSocketFactory() throws IllegalStateException for a cleartext-only client;
        // this field holds null instead.
        SSLSocketFactory sslSocketFactory;
        try {
            sslSocketFactory = real.sslSocketFactory();
        } catch (IllegalStateException cleartextOnly) {
            sslSocketFactory = null;
        }
        this.z = sslSocketFactory;
        this.B = real.connectionSpecs();
        this.C = real.protocols();
        this.D = new ml.c_2(real.hostnameVerifier());
        this.E = new k_2(real.certificatePinner());
    }

    /** newCall */
    public dl.i_2 c(b2.l request) {
        return new dl.i_2(real.newCall(request.real));
    }
}
