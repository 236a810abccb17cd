// Stand-in for an obfuscated copy of OkHttp's OkHttpClient, built from its Builder.
package ap;

import okhttp3.OkHttpClient;

public class ClientCallPair extends OkHttpClient {
    public ClientCallPair(OkHttpClient.Builder builder) {
        super(builder);
    }
}
