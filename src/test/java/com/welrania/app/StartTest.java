package com.welrania.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.react.common.LifecycleState;
import com.facebook.react.runtime.ReactHostImpl;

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

    @Test
    public void pauseResumeAndAHostReloadRunThroughTheActivity() {
        AppStart start = new AppStart();
        ReactHostImpl host = ReactHostImpl.latest();

        start.controller.pause();
        assertEquals(LifecycleState.BEFORE_RESUME, host.getLifecycleState());
        start.controller.resume();
        assertSame(start.activity, host.q);
        assertEquals(LifecycleState.RESUMED, host.getLifecycleState());

        // The host torn down and started again: the activity attaches a fresh surface to the new context.
        Object before = start.activity.getReactSurface();
        host.destroy("reload", null);
        host.start();
        start.idle.run();
        assertNotSame(before, start.activity.getReactSurface());
    }
}
