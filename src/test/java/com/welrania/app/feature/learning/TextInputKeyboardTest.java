/*
 * Starts MainActivity, creates an AndroidTextInput view through BridgeDispatcher, focuses it, and
 * asks WelraNiaApp.showTextInputKeyboard to show the keyboard for it. The test then checks
 * Robolectric's InputMethodManager shadow for visible soft input. The focus command and the
 * keyboard call go in one runAll batch, in that order, so the input is focused before the keyboard
 * request names it.
 */
package com.welrania.app.feature.learning;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;

import com.facebook.react.runtime.BridgeDispatcher;
import com.facebook.react.runtime.ReactHostImpl;
import com.welrania.app.app.MainActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WelraNiaApp.showTextInputKeyboard brings up the soft keyboard for a focused text input JS names by tag. */
@RunWith(RobolectricTestRunner.class)
public class TextInputKeyboardTest {
    @Test
    public void showsTheKeyboardForTheFocusedInput() {
        host.AndroidKeyStoreHost.install();
        fq.b_2.a = null;
        // The resumed activity's window has input focus, as on a device.
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        Runnable idle = () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        idle.run();
        BridgeDispatcher bridge = new BridgeDispatcher(ReactHostImpl.latest(), activity, idle, 10000L);

        // The commands below address the created input as tag 2.
        bridge.runAll(Arrays.asList("view AndroidTextInput {}"));
        bridge.runAll(Arrays.asList("command 2 focus []", "WelraNiaApp.showTextInputKeyboard [2]"));
        // One more idle lets main-thread work posted by the keyboard request run before the check.
        idle.run();

        assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }
}
