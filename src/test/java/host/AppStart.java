package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.facebook.react.runtime.BridgeDispatcher;
import com.facebook.react.runtime.ReactHostImpl;
import com.welrania.app.app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The app started as the tests start it: the host's keystore, MainActivity set up, the main looper
 * idled, and a bridge onto the React host that prints into a buffer. Tests restore the output in @After.
 */
public final class AppStart {
    public final Runnable idle = () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final BridgeDispatcher dispatcher;

    /** Starts with the React host cached by an earlier test (for its Application) dropped. */
    public AppStart() {
        this(true);
    }

    /** dropCachedHost false keeps fq.b_2.a as an earlier test left it. */
    public AppStart(boolean dropCachedHost) {
        this(dropCachedHost, null);
    }

    /** Launched by this intent, with what the app sends to JS from the launch on printed. */
    public AppStart(Intent launch) {
        this(true, launch);
    }

    private AppStart(boolean dropCachedHost, Intent launch) {
        AndroidKeyStoreHost.install();
        if (dropCachedHost) {
            fq.b_2.a = null;
        }
        if (launch != null) {
            BridgeDispatcher.setOutput(new PrintStream(out, true));
        }
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        idle.run();
        BridgeDispatcher.setOutput(new PrintStream(out, true));
        dispatcher = new BridgeDispatcher(ReactHostImpl.latest(), activity, idle, 10000L);
    }

    /** No activity: a bridge onto a host the test started itself, with views made in viewContext. */
    public AppStart(ReactHostImpl host, Context viewContext) {
        controller = null;
        activity = null;
        BridgeDispatcher.setOutput(new PrintStream(out, true));
        dispatcher = new BridgeDispatcher(host, viewContext, idle, 10000L);
    }

    /** Plays the calls through the bridge; returns all it printed so far. */
    public String run(String... calls) {
        dispatcher.runAll(Arrays.asList(calls));
        return out.toString();
    }

    public static void restoreOutput() {
        BridgeDispatcher.setOutput(System.out);
    }
}
