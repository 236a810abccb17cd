// Stand-in for an obfuscated copy of Expo's AppContext (the module runtime a function is called in); it holds the React context, the module registry (i), the legacy module registry (a) and a weak holder of the React context (b).
package mi;

import com.facebook.react.bridge.ReactApplicationContext;

public class a_2 {
    public final ReactApplicationContext reactContext;

    public a_2(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
        this.b = new ContextHolder(reactContext);
    }

    /** The registered module holders (y: by name). */
    public final Registry i = new Registry();
    /** The legacy modules (a: by interface). */
    public final LegacyRegistry a = new LegacyRegistry();
    public final ContextHolder b;

    public static final class Registry {
        public final java.util.Map<String, Object> y = new java.util.LinkedHashMap<>();
    }

    public static final class LegacyRegistry {
        public final java.util.Map<Class<?>, Object> a = new java.util.HashMap<>();
    }

    public static final class ContextHolder {
        public final java.lang.ref.WeakReference<ReactApplicationContext> a;

        ContextHolder(ReactApplicationContext reactContext) {
            this.a = new java.lang.ref.WeakReference<>(reactContext);
        }
    }
}
