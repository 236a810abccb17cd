// Stand-in for an obfuscated copy of OkHttp's hostname verifier: a javax HostnameVerifier handing on to the real one.
package ml;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

public class c_2 implements HostnameVerifier {
    public final HostnameVerifier real;

    public c_2(HostnameVerifier real) {
        this.real = real;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return real.verify(hostname, session);
    }
}
