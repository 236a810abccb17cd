package com.welrania.app.feature.learning;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.react.runtime.BridgeDispatcher;
import com.facebook.react.runtime.ReactHostImpl;
import com.welrania.app.app.MainActivity;
import com.welrania.app.app.WelraNiaApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * AppModule's start collectors (StartupWorker through PlayerEventHandler): a saved preference goes
 * to JS as a new session snapshot, a shared text as "shared".
 */
@RunWith(RobolectricTestRunner.class)
public class StartupCollectorsTest {
    @After
    public void restoreOutput() {
        BridgeDispatcher.setOutput(System.out);
    }

    @Test
    public void preferenceAndSharedTextReachJs() {
        host.AndroidKeyStoreHost.install();
        fq.b_2.a = null;
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Runnable idle = () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        idle.run();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BridgeDispatcher.setOutput(new PrintStream(out, true));

        new BridgeDispatcher(ReactHostImpl.latest(), activity, idle, 10000L).runAll(Collections.singletonList(
                "WelraNiaApp.command [\"0\",\"preference\",\"{\\\"key\\\":\\\"haptics\\\",\\\"value\\\":\\\"false\\\"}\"]"));
        ((WelraNiaApplication) activity.getApplication()).getComponent().getSharedText().setValue("a shared line");
        idle.run();

        String printed = out.toString();
        assertTrue(printed, printed.matches("(?s).*event session \"\\{.*\\\\\"haptics\\\\\":\\\\\"false\\\\\".*"));
        assertTrue(printed, printed.contains("event shared \"a shared line\""));
    }
}
