/*
 * Starts MainActivity with window focus and creates a reader surface through BridgeDispatcher,
 * with volumeKeys set to true and an HTML page written under reader-assets. Pressing volume down
 * on the activity must be consumed, and must make the active reader's WebView evaluate a script
 * that dispatches 'welrania-volume-key' with direction 'next'.
 */
package com.welrania.app.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.facebook.react.runtime.BridgeDispatcher;
import com.facebook.react.runtime.ReactHostImpl;
import com.welrania.app.feature.learning.NativeReader;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** A reader surface that asks for volume keys gets them from MainActivity as page turns in its page. */
@RunWith(RobolectricTestRunner.class)
public class VolumeKeysTest {
    @Test
    public void volumeDownTurnsTheReaderPage() {
        host.AndroidKeyStoreHost.install();
        fq.b_2.a = null;
        PackageInfo webViewPackage = new PackageInfo();
        webViewPackage.versionName = "131.0";
        // Gives the shadow WebView a current package with a version name before the activity
        // starts.
        ShadowWebView.setCurrentWebViewPackage(webViewPackage);
        // The resumed activity's window has input focus, as on a device.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        // Each idle run advances the main looper by 10 ms.
        Runnable idle = () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        idle.run();

        // The dispatcher waits up to 10,000 ms. The first line writes the page file, and the
        // second creates the reader surface with its asset and book paths under $filesDir.
        new BridgeDispatcher(ReactHostImpl.latest(), activity, idle, 10000L).runAll(Arrays.asList(
                "file reader-assets/runtime/index.html <html></html>",
                "view WelraNiaReaderSurface {\"assetPath\":\"$filesDir/reader-assets/runtime\",\"bookPath\":\"$filesDir/reader/a.epub\",\"volumeKeys\":true}"));
        idle.run();

        // True means the activity consumed the key rather than letting the system adjust the
        // volume.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        WebView page = ((NativeReader) NativeReader.activeReader.get()).webView;
        // Robolectric's WebView runs no page, so the shadow's last evaluated script is what the
        // key produced.
        String script = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("'welrania-volume-key',{detail:{direction:'next'}}"));
    }
}
