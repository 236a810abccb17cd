/*
 * Launches the main activity, then sends two JS calls through a bridge dispatcher. One call sets
 * the diagnostics context and the other reports a reader event, and the test checks the on-disk
 * event log for both. On every poll the log is rebuilt by concatenating all files under the events
 * directory, so the result does not depend on which file the recorder used.
 */
package com.welrania.app.feature.learning;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.diagnostics.DiagnosticLog2;

import com.facebook.react.runtime.BridgeDispatcher;
import com.facebook.react.runtime.ReactHostImpl;
import com.welrania.app.app.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** JS's diagnostics context and events end up in the diagnostics event log the app keeps. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {
    @Test
    public void contextAndEventsAreRecorded() throws Exception {
        host.AndroidKeyStoreHost.install();
        fq.b_2.a = null;
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same step, advancing the main looper by 10 ms, runs once before dispatching and is
        // also handed to the dispatcher.
        Runnable idle = () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        idle.run();

        new BridgeDispatcher(ReactHostImpl.latest(), activity, idle, 10000L).runAll(Arrays.asList(
                "WelraNiaApp.diagnosticContext [\"hermes\",\"u-42\"]",
                "WelraNiaApp.diagnosticEvent [\"reader\",\"open_failed\",\"book b-7\"]"));

        // The recorder writes its queue to the event files on a background thread.
        String log = "";
        // Polls at most 200 times, 25 ms apart, about five seconds. It stops once both the launch
        // line and the event's book b-7 text appear.
        for (int i = 0; i < 200 && !(log.contains("js_launch runtime=hermes updateId=u-42") && log.contains("book b-7")); i++) {
            Thread.sleep(25);
            log = "";
            File[] files = new File(DiagnosticLog2.directory, "events").listFiles();
            // listFiles returns null while the events directory does not exist yet, and that case
            // is treated as no files.
            for (File file : files == null ? new File[0] : files) {
                log += new String(Files.readAllBytes(file.toPath()), "UTF-8");
            }
        }
        assertTrue(log, log.contains("js_launch runtime=hermes updateId=u-42"));
        // (?s) lets .* span lines, while [^\n]* keeps the category, the event and the book b-7
        // field on one line. This ties the field text to this particular event.
        assertTrue(log, log.matches("(?s).*\"category\":\"reader\",\"event\":\"open_failed\",\"fields\":[^\\n]*book b-7.*"));
    }
}
