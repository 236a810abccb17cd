/*
 * Runs one preference command through AppStart, sets the component's sharedText value directly,
 * and idles. It then checks the accumulated output in start.out for two events sent to JS. The
 * session event must carry the saved haptics value inside its snapshot JSON. The shared event
 * carries the text as a JSON string.
 */
package com.welrania.app.feature.learning;

import static org.junit.Assert.assertTrue;

import com.welrania.app.app.WelraNiaApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppStart;

/**
 * AppModule's start collectors (StartupWorker through PlayerEventHandler): a saved preference goes
 * to JS as a new session snapshot, a shared text as "shared".
 */
@RunWith(RobolectricTestRunner.class)
public class StartupCollectorsTest {
    @After
    public void restoreOutput() {
        AppStart.restoreOutput();
    }

    @Test
    public void preferenceAndSharedTextReachJs() {
        AppStart start = new AppStart();

        start.run("WelraNiaApp.command [\"0\",\"preference\",\"{\\\"key\\\":\\\"haptics\\\",\\\"value\\\":\\\"false\\\"}\"]");
        ((WelraNiaApplication) start.activity.getApplication()).getComponent().getSharedText().setValue("a shared line");
        start.idle.run();

        String printed = start.out.toString();
        // (?s) lets .* cross the newlines between printed lines. The snapshot is escaped JSON
        // inside a string, hence the doubled backslashes around haptics.
        assertTrue(printed, printed.matches("(?s).*event session \"\\{.*\\\\\"haptics\\\\\":\\\\\"false\\\\\".*"));
        assertTrue(printed, printed.contains("event shared \"a shared line\""));
    }
}
