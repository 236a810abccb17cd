// Stand-in for an obfuscated copy of OkHttp's threadFactory(name, daemon): threads named as given.
package al;

import java.util.concurrent.ThreadFactory;

public class a implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public a(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
