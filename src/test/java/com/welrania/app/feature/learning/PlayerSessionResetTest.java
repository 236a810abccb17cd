/*
 * Opens a page on PlayerModule under epoch "7", then saves a new session through the component's
 * sessionStore. It then checks that the module's epoch and identity fields have been cleared. The
 * main looper is idled after construction, after open and after the save, because the module's
 * reactions to each run there.
 */
package com.welrania.app.feature.learning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.welrania.app.app.WelraNiaApplication;

import app.storage.Session;
import host.AndroidKeyStoreHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayerSessionResetTest {
    @Test
    public void aNewSessionEpochClearsThePlayersEpochAndIdentity() throws Exception {
        AndroidKeyStoreHost.install();
        WelraNiaApplication app = (WelraNiaApplication) RuntimeEnvironment.getApplication();
        PlayerModule module = new PlayerModule(new ReactApplicationContext(app));
        shadowOf(Looper.getMainLooper()).idle();
        // Once open has run, identity holds the page's identity. This shows the command was
        // applied before the reset is tested.
        module.command("7", "open", "{\"identity\":\"lesson-1\"}", new PromiseImpl(null, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("lesson-1", module.identity);

        // No player command is sent here; saving a session through the store is the only trigger
        // for the reset.
        app.getComponent().sessionStore.saveSession(
                new Session("access-1", "r1", "u1", "p1", "en", "zh", 0L, "https://server.example/", "", xo.t_2.INSTANCE), true);
        shadowOf(Looper.getMainLooper()).idle();

        // Both fields are cleared to empty strings, not null.
        assertEquals("", module.epoch);
        assertEquals("", module.identity);
    }
}
