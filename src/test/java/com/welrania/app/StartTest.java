package com.welrania.app;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppStart;

/** The start: the manifest's Application and MainActivity bring up the React host, whose modules answer JS. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void restoreOutput() {
        AppStart.restoreOutput();
    }

    @Test
    public void mainActivityStartsTheHostAndItsModulesAnswerJs() {
        // Keeps the React host an earlier test cached in fq.b_2.a.
        AppStart start = new AppStart(false);

        start.dispatcher.printRegistry();
        String printed = start.run("WelraNiaApp.getConstants", "WelraNiaApp.bootstrap");

        assertTrue(printed, printed.contains("\"WelraNiaApp\",\"WelraNiaPlayer\",\"WelraNiaExercise\",\"WelraNiaUpdates\""));
        assertTrue(printed, printed.contains("WelraNiaReaderSurface"));
        assertTrue(printed, printed.contains("constants {\"distribution\":\"direct\""));
        assertTrue(printed, printed.contains("resolve \"{\\\"epoch\\\":\\\"0\\\""));
    }
}
