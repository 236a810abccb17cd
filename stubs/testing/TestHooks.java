// Stand-in for the Espresso-only test hook the Application installs when Espresso is on the class path (a host; it never is here).
package testing;

import android.content.Context;

public final class TestHooks {
    private static TestHooks instance;
    private final Context context;
    private boolean started;

    private TestHooks(Context context) {
        this.context = context;
    }

    public static synchronized void install(Context context) {
        if (instance == null) {
            instance = new TestHooks(context);
        }
    }

    public static synchronized TestHooks getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TestHooks.install was not called");
        }
        return instance;
    }

    public void start() {
        started = true;
    }
}
