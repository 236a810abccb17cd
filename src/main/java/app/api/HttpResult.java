/*
 * Immutable value pair of an HTTP status code and a body string, compared by both fields in equals
 * and hashCode and printed by both in toString.
 */
package app.api;

public final class HttpResult {
    public final int status;
    public final String body;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HttpResult)) return false;
        HttpResult that = (HttpResult) other;
        if (status != that.status) return false;
        if (!jl.i_2.b(body, that.body)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // For status 200 the status part is 200 * 31 = 6200, and body.hashCode() is added to it,
        // so hashCode needs a non-null body.
        int result = Integer.hashCode(status) * 31;
        return body.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "HttpResult(status=" + status + ", body=" + body + ")";
    }

    public HttpResult(int status, String body) {
        this.status = status;
        this.body = body;
    }
}
