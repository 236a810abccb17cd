// Stand-in for an obfuscated tracer of Google's trace-propagation library (per-thread current span).
package com.google.android.gms.internal.measurement;

public final class ji_2 {
    private static final ThreadLocal<vi_2> STATE = new ThreadLocal<vi_2>() {
        @Override
        protected vi_2 initialValue() {
            return new vi_2();
        }
    };

    private ji_2() {
    }

    /** The calling thread's trace state. */
    public static vi_2 c() {
        return STATE.get();
    }

    /** Installs span as the current one of state and returns the span it replaces. */
    public static wi_2 b(vi_2 state, wi_2 span) {
        wi_2 previous = state.current;
        state.current = span;
        return previous;
    }
}
