// Stand-in for an obfuscated HTTP result class: the status code and the body text of a response.
package mf;

public final class u_2 {
    public final int code;
    public final String body;

    public u_2(int code, String body) {
        this.code = code;
        this.body = body;
    }

    @Override
    public String toString() {
        return "HttpResult(code=" + code + ", body=" + body + ")";
    }
}
