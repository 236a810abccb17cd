package com.welrania.app;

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
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the manifest's Application and MainActivity bring up the React host, whose modules answer JS. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void restoreOutput() {
        BridgeDispatcher.setOutput(System.out);
    }

    @Test
    public void mainActivityStartsTheHostAndItsModulesAnswerJs() {
        host.AndroidKeyStoreHost.install();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Runnable idle = () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        idle.run();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BridgeDispatcher.setOutput(new PrintStream(out, true));

        BridgeDispatcher dispatcher = new BridgeDispatcher(ReactHostImpl.latest(), activity, idle, 10000L);
        dispatcher.printRegistry();
        dispatcher.runAll(Arrays.asList("WelraNiaApp.getConstants", "WelraNiaApp.bootstrap"));

        String printed = out.toString();
        assertTrue(printed, printed.contains("\"WelraNiaApp\",\"WelraNiaPlayer\",\"WelraNiaExercise\",\"WelraNiaUpdates\""));
        assertTrue(printed, printed.contains("WelraNiaReaderSurface"));
        assertTrue(printed, printed.contains("constants {\"distribution\":\"direct\""));
        assertTrue(printed, printed.contains("resolve \"{\\\"epoch\\\":\\\"0\\\""));
    }
}
