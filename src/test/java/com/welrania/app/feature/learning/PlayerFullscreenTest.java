/*
 * Starts MainActivity under Robolectric and sends JS bridge lines through BridgeDispatcher to
 * check the orientation the activity requests. The dispatcher is given the activity, an idle step
 * that advances the main looper 10 ms, and a 10000 ms limit. Fullscreen on must lock the activity
 * to sensor landscape. Fullscreen off must request portrait.
 */
package com.welrania.app.feature.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.os.Looper;

import com.facebook.react.runtime.BridgeDispatcher;
import com.facebook.react.runtime.ReactHostImpl;
import com.welrania.app.app.MainActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WelraNiaPlayer.fullscreen from JS locks a phone's activity to landscape, and releases it to portrait. */
@RunWith(RobolectricTestRunner.class)
public class PlayerFullscreenTest {
    @Test
    public void fullscreenLocksLandscapeThenPortrait() {
        host.AndroidKeyStoreHost.install();
        fq.b_2.a = null;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idleFor advances the looper clock as well as draining it, so delayed main-thread posts
        // of up to 10 ms run too, not only immediate ones.
        Runnable idle = () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        idle.run();
        BridgeDispatcher bridge = new BridgeDispatcher(ReactHostImpl.latest(), activity, idle, 10000L);

        // The JSON array holds the single argument true.
        bridge.runAll(Arrays.asList("WelraNiaPlayer.fullscreen [true]"));
        // Both the lock flag and the requested orientation are checked. SENSOR_LANDSCAPE lets the
        // sensor pick either landscape direction.
        assertTrue(activity.getOrientationLocked());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());

        bridge.runAll(Arrays.asList("WelraNiaPlayer.fullscreen [false]"));
        // Releasing requests PORTRAIT rather than leaving the orientation unspecified.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
