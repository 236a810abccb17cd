// Stand-in for a library loader that works on its own HandlerThread and hands its result to a consumer.
package app.updates.loader;

import android.os.HandlerThread;

import java.util.function.Consumer;

public class BackgroundLoader {
    public final HandlerThread handlerThread;
    public final Consumer<Object> consumer;
    public boolean stopping;
    public boolean ready;

    public BackgroundLoader(String name, Consumer<Object> consumer) {
        this.handlerThread = new HandlerThread(name);
        this.handlerThread.start();
        this.consumer = consumer;
    }

    /** Hands the result on. */
    public synchronized void deliver(Object result) {
        consumer.accept(result);
    }
}
