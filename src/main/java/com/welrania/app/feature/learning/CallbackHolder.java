package com.welrania.app.feature.learning;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a callback together with a volatile stamp shared between threads.
 */
public final class CallbackHolder {
    /**
     * Volatile, so each 64-bit write is atomic and visible to other threads.
     */
    public volatile long stamp;
    public final Function1 callback;

    public CallbackHolder(Function1 callback) {
        this.callback = callback;
    }
}
