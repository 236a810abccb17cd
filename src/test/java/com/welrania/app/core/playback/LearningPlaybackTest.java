/*
 * Drives learning playback end to end inside Robolectric. A real playback service is created, and
 * its onBind binder is registered with the shadow application, so a bind to that component reaches
 * this service's session. The module is then told to start learning playback, and later to stop
 * it. After each command the test polls the app component's player until playWhenReady changes,
 * because the session connection and the command delivery finish asynchronously on the main
 * looper.
 */
package com.welrania.app.core.playback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.media3.session.MediaSessionService;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.welrania.app.app.WelraNiaApplication;
import com.welrania.app.feature.learning.PlayerModule;

import app.media.PlaybackController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Learning playback: the player module's browser connects to the playback service's session and plays through it. */
@RunWith(RobolectricTestRunner.class)
public class LearningPlaybackTest {
    @Test
    public void learningPlaysThroughTheServiceSessionAndStops() throws Exception {
        WelraNiaApplication app = (WelraNiaApplication) RuntimeEnvironment.getApplication();
        PlaybackController player = app.getComponent().getPlayer();
        WelraNiaPlaybackService service = Robolectric.buildService(WelraNiaPlaybackService.class).create().get();
        ComponentName name = new ComponentName(app, WelraNiaPlaybackService.class);
        // The binder is registered before any command is sent, so Robolectric's bindService has
        // this service to hand back for the component name.
        shadowOf(app).setComponentNameAndServiceForBindService(name,
                service.onBind(new Intent(MediaSessionService.SERVICE_INTERFACE).setComponent(name)));
        PlayerModule module = new PlayerModule(new ReactApplicationContext(app));

        module.command("", "startLearningPlayback", "{}", new PromiseImpl(null, null));
        // Polls at most 40 times, idling the main looper and then sleeping 50 ms each round, which
        // gives the start about two seconds. The loop ends as soon as playWhenReady is true.
        for (int i = 0; i < 40 && !player.getActivePlayer().getPlayWhenReady(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50L);
        }
        assertTrue(player.getActivePlayer().getPlayWhenReady());

        module.command("", "stopLearning", "{\"keepReaderToken\":false}", new PromiseImpl(null, null));
        // This is the same bounded wait as above, now ending once playWhenReady turns false.
        for (int i = 0; i < 40 && player.getActivePlayer().getPlayWhenReady(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50L);
        }
        assertFalse(player.getActivePlayer().getPlayWhenReady());
    }
}
