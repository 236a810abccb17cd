// Stand-in for expo-updates' code-signing certificate helpers (isCACertificate, expoProjectInformation).
package jp;

import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

public final class CertificateUtils {
    /** OID of the Expo project information extension, stored as "projectId,scopeKey". */
    private static final String EXPO_PROJECT_INFORMATION_OID = "1.2.840.113556.1.8000.2554.43437.254.128.102.157.7894389.20439.2.1";

    private CertificateUtils() {
    }

    public static boolean isCa(X509Certificate certificate) {
        if (certificate.getBasicConstraints() == -1) {
            return false;
        }
        boolean[] keyUsage = certificate.getKeyUsage();
        return keyUsage != null && keyUsage.length > 5 && keyUsage[5];
    }

    /** The project id and scope key the certificate carries, or null without the extension. */
    public static List<String> projectInfo(X509Certificate certificate) throws CertificateException {
        byte[] extension = certificate.getExtensionValue(EXPO_PROJECT_INFORMATION_OID);
        if (extension == null) {
            return null;
        }
        String text = new String(octets(extension), StandardCharsets.UTF_8);
        String[] parts = text.split(",");
        if (parts.length != 2) {
            throw new CertificateException("Invalid Expo project information extension value");
        }
        return Arrays.asList(parts[0].trim(), parts[1].trim());
    }

    /** The content of a DER OCTET STRING (tag 4, short or long length form). */
    private static byte[] octets(byte[] der) throws CertificateException {
        if (der.length < 2 || der[0] != 0x04) {
            throw new CertificateException("Extension value is not an octet string");
        }
        int length = der[1] & 0xff;
        int offset = 2;
        if (length > 0x7f) {
            int count = length & 0x7f;
            length = 0;
            for (int i = 0; i < count; i++) {
                length = (length << 8) | (der[offset++] & 0xff);
            }
        }
        return Arrays.copyOfRange(der, offset, offset + length);
    }
}
