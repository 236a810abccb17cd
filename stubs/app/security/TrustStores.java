// Stand-in for Chromium X509Util's test key store setup: a new, empty key store of the platform's default type.
package app.security;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public final class TrustStores {
    private TrustStores() {
    }

    public static KeyStore load() throws CertificateException, KeyStoreException, NoSuchAlgorithmException {
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        try {
            // A null stream makes an empty store and reads nothing.
            keyStore.load(null);
        } catch (IOException e) {
            // No stream is read, so no IO error can happen.
        }
        return keyStore;
    }
}
