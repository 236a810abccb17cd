package com.welrania.app.feature.learning;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.facebook.react.runtime.BridgeDispatcher;
import com.facebook.react.runtime.ReactHostImpl;
import com.welrania.app.app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** WelraNiaApp.readerWebViewVersion answers JS with the installed WebView's version name. */
@RunWith(RobolectricTestRunner.class)
public class ReaderWebViewVersionTest {
    @After
    public void restoreOutput() {
        BridgeDispatcher.setOutput(System.out);
    }

    @Test
    public void answersTheInstalledWebViewVersion() {
        host.AndroidKeyStoreHost.install();
        fq.b_2.a = null;
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "131.0.6778.39";
        ShadowWebView.setCurrentWebViewPackage(webView);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Runnable idle = () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        idle.run();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BridgeDispatcher.setOutput(new PrintStream(out, true));

        new BridgeDispatcher(ReactHostImpl.latest(), activity, idle, 10000L)
                .runAll(Collections.singletonList("WelraNiaApp.readerWebViewVersion"));

        String printed = out.toString();
        assertTrue(printed, printed.contains("[1] resolve \"131.0.6778.39\""));
    }
}
