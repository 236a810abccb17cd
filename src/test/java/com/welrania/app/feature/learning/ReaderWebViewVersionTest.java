/*
 * Sets a WebView package on Robolectric's ShadowWebView, starts AppStart and runs
 * WelraNiaApp.readerWebViewVersion. The call must resolve with that package's versionName. The
 * shared @After hook restores AppStart's output.
 */
package com.welrania.app.feature.learning;

import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import host.AppStart;

/** WelraNiaApp.readerWebViewVersion answers JS with the installed WebView's version name. */
@RunWith(RobolectricTestRunner.class)
public class ReaderWebViewVersionTest {
    @After
    public void restoreOutput() {
        AppStart.restoreOutput();
    }

    @Test
    public void answersTheInstalledWebViewVersion() {
        // Installed before the app starts.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "131.0.6778.39";
        // The answer must be the versionName field exactly, printed as a JSON string under call
        // number [1].
        ShadowWebView.setCurrentWebViewPackage(webView);

        String printed = new AppStart().run("WelraNiaApp.readerWebViewVersion");

        assertTrue(printed, printed.contains("[1] resolve \"131.0.6778.39\""));
    }
}
