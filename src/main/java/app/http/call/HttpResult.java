/*
 * Immutable pair of an HTTP status code and body text, compared by both fields; ResultCallback
 * builds one from each response it reads.
 */
package app.http.call;

public final class HttpResult {

    public final int status;

    public final String body;

    public HttpResult(int i, String str) {
        this.status = i;
        this.body = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HttpResult)) {
            return false;
        }
        HttpResult httpResult = (HttpResult) obj;
        if (this.status != httpResult.status) {
            return false;
        }
        return jh.i_2.b(this.body, httpResult.body);
    }

    @Override
    public final int hashCode() {
        // The hash is the body hash plus 31 times the status hash. Example: status 200 with an
        // empty body gives 0 + 6200 = 6200.
        return this.body.hashCode() + (Integer.hashCode(this.status) * 31);
    }

    @Override
    public final String toString() {
        return "HttpResult(status=" + this.status + ", body=" + this.body + ")";
    }
}
