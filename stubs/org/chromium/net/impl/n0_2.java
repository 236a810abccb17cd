// Stand-in for an obfuscated copy of Cronet's UrlResponseInfoImpl (the second build's name; Cronet host): url chain, status, headers, cache flag, protocol, proxy, byte count; a = getAllHeaders. R8 reused the name for the request callback wrapper, whose l (onRedirectReceived) and h (onFailed) hand on to its listener.
package org.chromium.net.impl;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.ArrayList;

public class n0_2 extends a {
    private final List<String> urlChain;
    private final int httpStatusCode;
    private final String httpStatusText;
    private final List<Map.Entry<String, String>> allHeadersList;
    private final boolean wasCached;
    private final String negotiatedProtocol;
    private final String proxyServer;
    private long receivedByteCount;
    /** A trailing flag the callers pass as false. */
    private final boolean extraFlag;
    private Map<String, List<String>> headersMap;

    /** The app's request callback, as the callback wrapper holds it. */
    public interface Listener {
        void onRedirectReceived(Object request, k0_2 info, String newLocationUrl) throws Exception;

        void onFailed(Object request, bm.q_2 info, bm.f_2 error);
    }

    public Listener listener;

    /** onRedirectReceived */
    public void l(Object request, k0_2 info, String newLocationUrl) throws Exception {
        if (listener != null) {
            listener.onRedirectReceived(request, info, newLocationUrl);
        }
    }

    /** onFailed */
    public void h(Object request, bm.q_2 info, bm.f_2 error) {
        if (listener != null) {
            listener.onFailed(request, info, error);
        }
    }

    public n0_2(List<String> urlChain, int httpStatusCode, String httpStatusText,
                List<Map.Entry<String, String>> allHeadersList, boolean wasCached, String negotiatedProtocol,
                String proxyServer, long receivedByteCount, boolean extraFlag) {
        this.urlChain = Collections.unmodifiableList(urlChain);
        this.httpStatusCode = httpStatusCode;
        this.httpStatusText = httpStatusText;
        this.allHeadersList = Collections.unmodifiableList(allHeadersList);
        this.wasCached = wasCached;
        this.negotiatedProtocol = negotiatedProtocol;
        this.proxyServer = proxyServer;
        this.receivedByteCount = receivedByteCount;
        this.extraFlag = extraFlag;
    }

    /** getAllHeaders: names compared without case, values in arrival order. */
    public synchronized Map<String, List<String>> a() {
        if (headersMap != null) {
            return headersMap;
        }
        Map<String, List<String>> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, String> entry : allHeadersList) {
            List<String> values = new ArrayList<>();
            if (map.containsKey(entry.getKey())) {
                values.addAll(map.get(entry.getKey()));
            }
            values.add(entry.getValue());
            map.put(entry.getKey(), Collections.unmodifiableList(values));
        }
        headersMap = Collections.unmodifiableMap(map);
        return headersMap;
    }

    public String getUrl() {
        return urlChain.get(urlChain.size() - 1);
    }

    public List<String> getUrlChain() {
        return urlChain;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public String getHttpStatusText() {
        return httpStatusText;
    }

    public List<Map.Entry<String, String>> getAllHeadersAsList() {
        return allHeadersList;
    }

    public boolean wasCached() {
        return wasCached;
    }

    public String getNegotiatedProtocol() {
        return negotiatedProtocol;
    }

    public String getProxyServer() {
        return proxyServer;
    }

    public long getReceivedByteCount() {
        return receivedByteCount;
    }

    public void setReceivedByteCount(long count) {
        receivedByteCount = count;
    }
}
