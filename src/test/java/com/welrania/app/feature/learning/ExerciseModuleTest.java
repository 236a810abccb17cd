package com.welrania.app.feature.learning;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppStart;

/**
 * WelraNiaExercise.command runs ExerciseCommandHandler: open takes the exercise's identity, later
 * commands must carry it and the session's epoch, and a failure rejects with EXERCISE_FAILED; an
 * account change (a session of another epoch) drops the open exercise.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseModuleTest {
    @After
    public void restoreOutput() {
        AppStart.restoreOutput();
    }

    @Test
    public void commandsGoThroughTheHandler() {
        String printed = new AppStart().run(
                "WelraNiaExercise.command [\"0\",\"open\",\"{\\\"identity\\\":\\\"a\\\"}\"]",
                "WelraNiaExercise.command [\"0\",\"stopAudio\",\"{\\\"identity\\\":\\\"a\\\"}\"]",
                "WelraNiaExercise.command [\"0\",\"seek\",\"{\\\"identity\\\":\\\"b\\\"}\"]",
                "WelraNiaExercise.command [\"7\",\"close\",\"{\\\"identity\\\":\\\"a\\\"}\"]");

        assertTrue(printed, printed.contains("[1] resolve \"null\""));
        assertTrue(printed, printed.contains("[2] resolve \"null\""));
        assertTrue(printed, printed.contains("[3] reject {\"code\":\"EXERCISE_FAILED\""));
        assertTrue(printed, printed.contains("[4] reject {\"code\":\"EXERCISE_FAILED\""));
    }

    @Test
    public void anAccountChangeDropsTheOpenExercise() {
        String printed = new AppStart().run(
                "WelraNiaExercise.command [\"0\",\"open\",\"{\\\"identity\\\":\\\"a\\\"}\"]",
                "WelraNiaApp.command [\"0\",\"clearSession\",\"{}\"]",
                "WelraNiaExercise.command [\"1\",\"stopAudio\",\"{\\\"identity\\\":\\\"a\\\"}\"]");

        assertTrue(printed, printed.contains("[2] resolve \"{\\\"epoch\\\":\\\"1\\\""));
        // The session collector cleared the exercise's identity, so the old exercise's command is refused.
        assertTrue(printed, printed.contains("[3] reject {\"code\":\"EXERCISE_FAILED\""));
    }
}
