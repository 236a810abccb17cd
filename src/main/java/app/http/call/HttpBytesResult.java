package app.http.call;

/**
 * Status plus the body bytes of a single response.
 */
public final class HttpBytesResult {

    public final int status;

    public final byte[] body;

    public HttpBytesResult(int status, byte[] body) {
        this.status = status;
        this.body = body;
    }
}
