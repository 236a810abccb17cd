// Stand-in for React Native's MessageQueueThreadImpl (a = the body of callOnQueue: runs the callable into the future).
package com.facebook.react.bridge.queue;

import com.facebook.react.common.futures.SimpleSettableFuture;

import java.util.concurrent.Callable;

public final class MessageQueueThreadImpl {
    private MessageQueueThreadImpl() {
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
