// Stand-in for an obfuscated copy of Cronet's X509Util helpers: the server-auth key usage check, trust evaluation through X509TrustManagerExtensions, hex digits.
package app.security;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

public final class CertUtils {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static final String OID_ANY_EKU = "2.5.29.37.0";
    private static final String OID_SERVER_GATED_NETSCAPE = "2.16.840.1.113730.4.1";
    private static final String OID_SERVER_GATED_MICROSOFT = "1.3.6.1.4.1.311.10.3.3";
    private static final String OID_SERVER_AUTH = "1.3.6.1.5.5.7.3.1";

    private CertUtils() {}

    /** True when the certificate has no extended key usage or allows server authentication. */
    public static boolean verifyKeyUsage(X509Certificate certificate) throws CertificateException {
        List<String> ekuOids;
        try {
            ekuOids = certificate.getExtendedKeyUsage();
        } catch (NullPointerException e) {
            // getExtendedKeyUsage() can crash on certificates with malformed extensions.
            return false;
        }
        if (ekuOids == null) {
            return true;
        }
        for (String ekuOid : ekuOids) {
            if (ekuOid.equals(OID_SERVER_AUTH) || ekuOid.equals(OID_ANY_EKU)
                    || ekuOid.equals(OID_SERVER_GATED_NETSCAPE) || ekuOid.equals(OID_SERVER_GATED_MICROSOFT)) {
                return true;
            }
        }
        return false;
    }

    /** Evaluates the chain for the host; the stapled OCSP response and SCT list are not used by the platform call. */
    public static List<X509Certificate> checkServerTrusted(X509TrustManagerExtensions extensions, X509Certificate[] chain, String host, String authType, byte[] ocspResponse, byte[] sctList) throws CertificateException {
        try {
            return extensions.checkServerTrusted(chain, authType, host);
        } catch (RuntimeException e) {
            // Some implementations throw unchecked exceptions for malformed chains.
            throw new CertificateException(e);
        }
    }
}
