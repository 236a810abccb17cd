// Stand-in for an obfuscated copy of OkHttp's CertificatePinner: wraps a real okhttp3.CertificatePinner.
package zk;

import okhttp3.CertificatePinner;

public class k_2 {
    public final CertificatePinner real;

    public k_2(CertificatePinner real) {
        this.real = real;
    }
}
