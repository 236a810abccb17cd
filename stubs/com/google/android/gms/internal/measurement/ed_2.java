// Stand-in for an obfuscated Play services measurement constants holder (host); k is the client API version a call reads; built with a caller it is an API client whose c issues a call.
package com.google.android.gms.internal.measurement;

public final class ed_2 {
    public static final int k = 1;

    private final java.util.function.Function<Object, Object> caller;

    private ed_2() {
        this.caller = null;
    }

    /** As an API client (host): c issues a call through the given caller. */
    public ed_2(java.util.function.Function<Object, Object> caller) {
        this.caller = caller;
    }

    public Object c(Object call) {
        return caller.apply(call);
    }
}
