package app.callbacks;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.react.runtime.BridgeDispatcher;
import com.facebook.react.runtime.ReactHostImpl;
import com.welrania.app.app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Kind 5: an event the app emits to a JS module (the navigate command's) reaches the running instance. */
@RunWith(RobolectricTestRunner.class)
public class JsModuleCallTest {
    @After
    public void restoreOutput() {
        BridgeDispatcher.setOutput(System.out);
    }

    @Test
    public void emittedEventReachesTheInstance() {
        host.AndroidKeyStoreHost.install();
        fq.b_2.a = null;
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Runnable idle = () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        idle.run();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BridgeDispatcher.setOutput(new PrintStream(out, true));

        new BridgeDispatcher(ReactHostImpl.latest(), activity, idle, 10000L).runAll(Collections.singletonList(
                "WelraNiaApp.command [\"0\",\"navigate\",\"{\\\"route\\\":\\\"lesson/7\\\"}\"]"));

        String printed = out.toString();
        assertTrue(printed, printed.contains("event navigation \"lesson/7\""));
    }
}
