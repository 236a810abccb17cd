// Stand-in for the Cronet OkHttp interceptor's call map (the second build's name): active calls and the callbacks to tell when one is cancelled.
package interceptor;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CallRegistry {
    public final Map<Object, Object> calls = new ConcurrentHashMap<>();
}
