// Stand-in for an obfuscated copy of kotlin-reflect's LockBasedStorageManager: b and c create memoized functions (b not-null, c nullable) guarded by one lock.
package sj;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class k_2 {
    private final String debugText;
    private final Object lock = new Object();

    public k_2(String debugText) {
        this.debugText = debugText;
    }

    /** createMemoizedFunction */
    public e_2 b(Function1 compute) {
        return memoize(compute, false);
    }

    /** createMemoizedFunctionWithNullableValues */
    public e_2 c(Function1 compute) {
        return memoize(compute, true);
    }

    private e_2 memoize(final Function1 compute, final boolean nullable) {
        final Map<Object, Object> cache = new HashMap<>();
        // A key asked for again during its own computation is simply computed again here, and a
        // thrown exception is not cached; the library's manager detects recursion instead.
        return key -> {
            synchronized (lock) {
                if (cache.containsKey(key)) {
                    return cache.get(key);
                }
                Object value = compute.invoke(key);
                if (value == null && !nullable) {
                    throw new AssertionError(debugText + ": null computed for " + key);
                }
                cache.put(key, value);
                return value;
            }
        };
    }

    @Override
    public String toString() {
        return debugText;
    }
}
