// Stand-in for an obfuscated copy of OkHttp's Address: builds a real okhttp3.Address (h_2 = its url).
package zk;

import java.net.ProxySelector;
import java.util.List;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Address;
import okhttp3.Authenticator;
import okhttp3.Dns;

public class a {
    public final Address real;
    public final w_2 h_2;

    public a(Address real) {
        this.real = real;
        this.h_2 = new w_2(real.url());
    }

    public a(String host, int port, b_2 dns, SocketFactory socketFactory, SSLSocketFactory sslSocketFactory, ml.c_2 hostnameVerifier, k_2 certificatePinner, b_2 proxyAuthenticator, List protocols, List connectionSpecs, ProxySelector proxySelector) {
        // No proxy can be given here: it is always null, so OkHttp's Address falls back to the
        // proxy selector.
        this(new Address(host, port, (Dns) dns.real, socketFactory, sslSocketFactory, hostnameVerifier == null ? null : hostnameVerifier.real, certificatePinner == null ? null : certificatePinner.real, (Authenticator) proxyAuthenticator.real, null, protocols, connectionSpecs, proxySelector));
    }
}
