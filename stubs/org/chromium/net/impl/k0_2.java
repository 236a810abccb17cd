// Stand-in for an obfuscated copy of Cronet's UrlResponseInfoImpl: a = getAllHeaders, b = status code, d = wasCached, e = negotiated protocol.
package org.chromium.net.impl;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class k0_2 extends bm.q_2 {
    public final List<String> urlChain;
    public final int b;
    public final String statusText;
    private final Map<String, List<String>> headers;
    public final boolean d;
    public final String e;

    /**
     * Takes headers as a finished map, unlike Cronet's UrlResponseInfoImpl, which builds it from a
     * header list.
     */
    public k0_2(List<String> urlChain, int httpStatusCode, String httpStatusText, Map<String, List<String>> headers, boolean wasCached, String negotiatedProtocol) {
        this.urlChain = Collections.unmodifiableList(urlChain);
        this.b = httpStatusCode;
        this.statusText = httpStatusText;
        this.headers = Collections.unmodifiableMap(headers);
        this.d = wasCached;
        this.e = negotiatedProtocol;
    }

    public Map<String, List<String>> a() {
        return headers;
    }
}
