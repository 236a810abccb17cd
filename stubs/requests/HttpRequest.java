// Stand-in for Cronet's test certificate-verifier factory interface.
package requests;

import certs.CertificateVerifier;

public interface HttpRequest {
    CertificateVerifier createCertificateVerifier();
}
