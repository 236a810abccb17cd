package com.welrania.app.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.facebook.react.runtime.BridgeDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Intents reaching the running MainActivity: a shared text goes to JS as "shared", a deep link as "url". */
@RunWith(RobolectricTestRunner.class)
public class NewIntentTest {
    @After
    public void restoreOutput() {
        BridgeDispatcher.setOutput(System.out);
    }

    @Test
    public void sharedTextAndDeepLinkReachJs() {
        host.AndroidKeyStoreHost.install();
        fq.b_2.a = null;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BridgeDispatcher.setOutput(new PrintStream(out, true));

        controller.newIntent(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "a shared line"));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("welrania://player")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));

        String printed = out.toString();
        assertTrue(printed, printed.contains("event shared \"a shared line\""));
        assertTrue(printed, printed.contains("event url {\"url\":\"welrania://player\"}"));
    }
}
