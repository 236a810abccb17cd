// Stand-in for an obfuscated React Native dev-support message channel (React Native host): messages queued while the socket is not ready; a drains them to the sender.
package com.facebook.react.devsupport;

import java.util.ArrayDeque;
import java.util.function.Consumer;

public class f_2 {
    private final ArrayDeque<String> queue = new ArrayDeque<>();
    private final Consumer<String> sender;

    public f_2(Consumer<String> sender) {
        this.sender = sender;
    }

    public void enqueue(String message) {
        synchronized (queue) {
            queue.add(message);
        }
    }

    /** drainQueue: sends every queued message in order. */
    public void a() {
        while (true) {
            String message;
            synchronized (queue) {
                message = queue.poll();
            }
            if (message == null) {
                return;
            }
            sender.accept(message);
        }
    }
}
