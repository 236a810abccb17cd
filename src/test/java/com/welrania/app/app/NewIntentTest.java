package com.welrania.app.app;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppStart;

/** Intents reaching MainActivity: a shared text goes to JS as "shared", a deep link as "url". */
@RunWith(RobolectricTestRunner.class)
public class NewIntentTest {
    @After
    public void restoreOutput() {
        AppStart.restoreOutput();
    }

    @Test
    public void sharedTextAndDeepLinkReachJs() {
        AppStart start = new AppStart();

        // Both intents go to the running activity before one idle run lets their events reach JS.
        start.controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "a shared line"));
        start.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("welrania://player")));
        start.idle.run();

        String printed = start.out.toString();
        assertTrue(printed, printed.contains("event shared \"a shared line\""));
        assertTrue(printed, printed.contains("event url {\"url\":\"welrania://player\"}"));
    }

    @Test
    public void sharedTextOfTheLaunchReachesJs() {
        // The share is the launch intent itself, so its event is printed during start, without a
        // separate idle run.
        AppStart start = new AppStart(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "a launch line"));

        String printed = start.out.toString();
        assertTrue(printed, printed.contains("event shared \"a launch line\""));
    }
}
