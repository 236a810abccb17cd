// Stand-in for two outside types one recovered name covers: Cronet's test certificate-verifier factory interface, and (second build, Cronet's OkHttp transport) OkHttp's Request, which of() wraps.
package requests;

import builders.RequestBuilder;
import certs.CertificateVerifier;

public interface HttpRequest {
    CertificateVerifier createCertificateVerifier();

    /** The real OkHttp request this object stands for; only a wrapped request has one. */
    default okhttp3.Request toOkHttpRequest() {
        throw new UnsupportedOperationException("not an HTTP request: " + this);
    }

    default RequestBuilder newBuilder() {
        return new RequestBuilder(toOkHttpRequest().newBuilder());
    }

    static HttpRequest of(okhttp3.Request request) {
        return new Request(request);
    }

    /** A real OkHttp request seen under this name. */
    final class Request implements HttpRequest {
        public final okhttp3.Request request;

        Request(okhttp3.Request request) {
            this.request = request;
        }

        @Override
        public CertificateVerifier createCertificateVerifier() {
            throw new UnsupportedOperationException("an HTTP request makes no certificate verifier");
        }

        @Override
        public okhttp3.Request toOkHttpRequest() {
            return request;
        }
    }
}
