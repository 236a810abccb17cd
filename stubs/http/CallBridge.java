// Stand-in for an obfuscated copy of Retrofit's CallAdapter.
package http;

import java.lang.reflect.Type;

public interface CallBridge {
    Type responseType();

    Object adapt(HttpCall call);
}
