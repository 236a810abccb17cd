// Stand-in for an obfuscated copy of OkHttp's HttpUrl.Builder (the ap names): d parses a url (against a base, if one is given), a builds it.
package ap;

import okhttp3.HttpUrl;

public class d0 {
    private HttpUrl parsed;

    public d0 d(e0_2 base, String input) {
        HttpUrl url = base == null ? HttpUrl.parse(input) : base.real.resolve(input);
        if (url == null) {
            throw new IllegalArgumentException("Invalid URL: " + input);
        }
        this.parsed = url;
        return this;
    }

    public e0_2 a() {
        if (parsed == null) {
            throw new IllegalStateException("scheme == null");
        }
        return new e0_2(parsed);
    }
}
