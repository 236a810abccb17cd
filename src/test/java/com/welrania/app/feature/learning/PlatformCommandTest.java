package com.welrania.app.feature.learning;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppStart;

/**
 * WelraNiaApp.command goes through graph.commands to handlePlatformCommand: a preference is saved
 * and comes back in the snapshot, digests answer, an unknown name rejects, and a command of an
 * older epoch or of an offline run not running is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformCommandTest {
    @After
    public void restoreOutput() {
        AppStart.restoreOutput();
    }

    @Test
    public void commandsReachThePlatformHandler() {
        String printed = new AppStart().run(
                "WelraNiaApp.command [\"0\",\"preference\",\"{\\\"key\\\":\\\"haptics\\\",\\\"value\\\":\\\"false\\\"}\"]",
                "WelraNiaApp.command [\"0\",\"digests\",\"{\\\"texts\\\":[\\\"abc\\\"]}\"]",
                "WelraNiaApp.command [\"0\",\"noSuchCommand\",\"{}\"]",
                "WelraNiaApp.command [\"7\",\"digests\",\"{\\\"texts\\\":[\\\"abc\\\"]}\"]",
                "WelraNiaApp.command [\"0\",\"digests\",\"{\\\"texts\\\":[\\\"abc\\\"],\\\"offlineId\\\":\\\"t1\\\",\\\"offlineRunId\\\":\\\"r1\\\"}\"]");

        assertTrue(printed, printed.contains("\\\"preferences\\\":{\\\"haptics\\\":\\\"false\\\"}"));
        assertTrue(printed, printed.contains("[2] resolve \"[\\\"ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad\\\"]\""));
        assertTrue(printed, printed.contains("[3] reject {\"code\":\"APP_RUNTIME_ERROR\",\"message\":\"Unknown platform command: noSuchCommand\""));
        // A command of an older epoch, and one for an offline run that is not running, are refused.
        assertTrue(printed, printed.contains("[4] reject {\"code\":\"APP_RUNTIME_ERROR\",\"message\":\"Stale epoch\""));
        assertTrue(printed, printed.contains("[5] reject {\"code\":\"APP_RUNTIME_ERROR\",\"message\":\"Offline task stopped\""));
    }
}
