// Stand-in for Cronet's AndroidCertVerifyResult (not published in a served artifact): a status code, the known-root flag and the verified chain.
package org.chromium.net;

import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds a certificate check's status, known-root flag and a copied chain, returning the chain
 * DER-encoded, or empty if any certificate fails encoding.
 */
public class AndroidCertVerifyResult {
    private final int status;
    private final boolean isIssuedByKnownRoot;
    private final List<X509Certificate> certificateChain;

    public AndroidCertVerifyResult(int status, boolean isIssuedByKnownRoot, List<X509Certificate> certificateChain) {
        this.status = status;
        this.isIssuedByKnownRoot = isIssuedByKnownRoot;
        this.certificateChain = new ArrayList<>(certificateChain);
    }

    /** A verified chain: status 0 (OK). */
    public AndroidCertVerifyResult(boolean isIssuedByKnownRoot, List<X509Certificate> certificateChain) {
        this(0, isIssuedByKnownRoot, certificateChain);
    }

    public AndroidCertVerifyResult(int status) {
        this.status = status;
        this.isIssuedByKnownRoot = false;
        this.certificateChain = Collections.emptyList();
    }

    public int getStatus() {
        return status;
    }

    public boolean isIssuedByKnownRoot() {
        return isIssuedByKnownRoot;
    }

    public byte[][] getCertificateChainEncoded() {
        byte[][] encoded = new byte[certificateChain.size()][];
        try {
            for (int i = 0; i < certificateChain.size(); i++) {
                encoded[i] = certificateChain.get(i).getEncoded();
            }
        } catch (CertificateEncodingException e) {
            return new byte[0][];
        }
        return encoded;
    }
}
