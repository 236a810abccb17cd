package com.welrania.app.feature.learning;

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

/**
 * WelraNiaExercise.command runs ExerciseCommandHandler: open takes the exercise's identity, later
 * commands must carry it and the session's epoch, and a failure rejects with EXERCISE_FAILED.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseModuleTest {
    @After
    public void restoreOutput() {
        BridgeDispatcher.setOutput(System.out);
    }

    @Test
    public void commandsGoThroughTheHandler() {
        host.AndroidKeyStoreHost.install();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Runnable idle = () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        idle.run();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BridgeDispatcher.setOutput(new PrintStream(out, true));

        new BridgeDispatcher(ReactHostImpl.latest(), activity, idle, 10000L).runAll(Arrays.asList(
                "WelraNiaExercise.command [\"0\",\"open\",\"{\\\"identity\\\":\\\"a\\\"}\"]",
                "WelraNiaExercise.command [\"0\",\"stopAudio\",\"{\\\"identity\\\":\\\"a\\\"}\"]",
                "WelraNiaExercise.command [\"0\",\"seek\",\"{\\\"identity\\\":\\\"b\\\"}\"]",
                "WelraNiaExercise.command [\"7\",\"close\",\"{\\\"identity\\\":\\\"a\\\"}\"]"));

        String printed = out.toString();
        assertTrue(printed, printed.contains("[1] resolve \"null\""));
        assertTrue(printed, printed.contains("[2] resolve \"null\""));
        assertTrue(printed, printed.contains("[3] reject {\"code\":\"EXERCISE_FAILED\""));
        assertTrue(printed, printed.contains("[4] reject {\"code\":\"EXERCISE_FAILED\""));
    }
}
