// Stand-in for Retrofit's Response (wraps the real retrofit2.Response).
package app.rest;

public final class ParsedResponse {
    public final retrofit2.Response real;

    public ParsedResponse(retrofit2.Response real) {
        this.real = real;
    }
}
