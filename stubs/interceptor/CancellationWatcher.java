// Stand-in for the Cronet OkHttp interceptor's call map (com.google.net.cronet.okhttptransport.CronetInterceptor): active calls and their Cronet requests.
package interceptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CancellationWatcher {
    public final Map<Object, Object> activeCalls = new ConcurrentHashMap<>();
}
