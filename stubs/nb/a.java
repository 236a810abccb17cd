// Stand-in for an obfuscated copy of OkHttp's HttpMethod: J is permitsRequestBody.
package nb;

public final class a {
    private a() {}

    public static boolean J(String method) {
        return okhttp3.internal.http.HttpMethod.permitsRequestBody(method);
    }
}
