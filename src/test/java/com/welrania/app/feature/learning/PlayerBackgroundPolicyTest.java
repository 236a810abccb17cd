/*
 * Checks when the player keeps background playback enabled, by reading getBackgroundEnabled on the
 * component's player after idling the main looper. Constructing PlayerModule connects it to the
 * component, and its effects show only after the looper has run. One test moves a deadline in
 * backgroundUntil with the backgroundPlayback preference on. The other opens and closes a native
 * page through module.command.
 */
package com.welrania.app.feature.learning;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.welrania.app.app.WelraNiaApplication;

import java.time.Duration;

import app.host.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerBackgroundPolicyTest {
    @Test
    public void backgroundPlaybackHoldsUntilTheDeadlineThenStops() throws Exception {
        WelraNiaApplication app = (WelraNiaApplication) RuntimeEnvironment.getApplication();
        ApiClient graph = app.getComponent();
        // Saved before the module is built. The first assertion then shows this preference alone
        // does not enable background playback.
        graph.getPreferences().save("backgroundPlayback", "true");
        new PlayerModule(new ReactApplicationContext(app));
        shadowOf(Looper.getMainLooper()).idle();

        // The preference alone keeps nothing alive until a background window is open.
        assertFalse(graph.getPlayer().getBackgroundEnabled());
        // A deadline 300 ms ahead of the wall clock opens the window, and the flag turns on once
        // the looper has applied the change.
        graph.getPlayer().getBackgroundUntil().setValue(System.currentTimeMillis() + 300L);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(graph.getPlayer().getBackgroundEnabled());

        // The poller re-checks the policy when the deadline has passed.
        Thread.sleep(400L);
        // Then the looper's clock moves 400 ms, so the poller's delayed re-check runs and finds
        // the deadline passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(graph.getPlayer().getBackgroundEnabled());
    }

    @Test
    public void anOpenPageKeepsTheNativePlayerAliveUntilItCloses() {
        WelraNiaApplication app = (WelraNiaApplication) RuntimeEnvironment.getApplication();
        ApiClient graph = app.getComponent();
        PlayerModule module = new PlayerModule(new ReactApplicationContext(app));
        shadowOf(Looper.getMainLooper()).idle();

        // A native (not web) page with no bound source, in the foreground: kept alive while open.
        module.command("", "open", "{\"identity\":\"page-1\"}", new PromiseImpl(null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(graph.getPlayer().getBackgroundEnabled());
        // Closing the page drops the hold, and with no background window open the flag goes back
        // to false.
        module.command("", "close", "{}", new PromiseImpl(null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(graph.getPlayer().getBackgroundEnabled());
    }
}
