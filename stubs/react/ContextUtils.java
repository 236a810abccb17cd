// Stand-in for RN Firebase's context lookup: the React context to emit on, the one given when there is no other.
package react;

import com.facebook.react.bridge.ReactContext;

public final class ContextUtils {
    private ContextUtils() {}

    public static ReactContext resolve(ReactContext candidate) {
        return candidate;
    }
}
