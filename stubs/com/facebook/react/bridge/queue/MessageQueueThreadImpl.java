// Stand-in for React Native's MessageQueueThreadImpl (a = the body of callOnQueue: runs the callable into the future).
package com.facebook.react.bridge.queue;

import com.facebook.react.common.futures.SimpleSettableFuture;

import java.util.concurrent.Callable;

public final class MessageQueueThreadImpl {
    public static final Companion Companion = new Companion();

    private MessageQueueThreadImpl() {
    }

    /** The companion's lambdas (a = the body of a new background queue thread). */
    public static final class Companion {
        private Companion() {
        }

        /** Prepares a looper on this thread, hands it to the future, then loops. */
        @SuppressWarnings("unchecked")
        public void a(SimpleSettableFuture future) {
            android.os.Looper.prepare();
            future.set(android.os.Looper.myLooper());
            android.os.Looper.loop();
        }
    }

    /** callOnQueue's runnable: the callable's result, or its exception, goes into the future. */
    @SuppressWarnings("unchecked")
    public static void a(SimpleSettableFuture future, Callable callable) {
        try {
            future.set(callable.call());
        } catch (Exception e) {
            future.setException(e);
        }
    }
}
