// Stand-in for Cronet's UrlResponseInfo under a recovered name (Cronet host): url chain, status, headers, protocol.
package netinfo;

import java.util.List;
import java.util.Map;

public interface ResponseInfo {
    List<String> getUrlChain();

    int getHttpStatusCode();

    String getHttpStatusText();

    List<Map.Entry<String, String>> getAllHeadersAsList();

    String getNegotiatedProtocol();
}
