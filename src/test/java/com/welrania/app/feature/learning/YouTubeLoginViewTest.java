/*
 * Opens the login view through the bridge, then drives its WebViewClient by hand to check which
 * URLs stay in the view and which status events reach JS. Each topStatus line carries loading,
 * error and the host of the URL passed to that callback.
 */
package com.welrania.app.feature.learning;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.runtime.ReactHostImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppStart;

/** The "WelraNiaYouTubeLogin" view keeps Google and YouTube pages in place and reports each finished page to JS. */
@RunWith(RobolectricTestRunner.class)
public class YouTubeLoginViewTest {
    @After
    public void restoreOutput() {
        // Points the bridge output back at System.out, since each AppStart redirects it into its
        // own buffer.
        AppStart.restoreOutput();
    }

    @Test
    public void reportsTheFinishedSignInAndKeepsOtherSitesOut() {
        AppStart start = new AppStart();

        start.run("view WelraNiaYouTubeLogin {\"videoId\":\"abcdefghijk\"}");
        // Tag 2 is the tag that the printed view-event lines below carry.
        YouTubePlayerView view = (YouTubePlayerView) ((FabricUIManager) ReactHostImpl.latest().c().getFabricUIManager()).resolveView(2);
        WebView web = view.webView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The sign-in moves between Google's pages in the view and ends back on YouTube.
        assertFalse(client.shouldOverrideUrlLoading(web, ActivityWebViewTest.get("https://accounts.google.com/ServiceLogin?service=youtube")));
        // True means the view refuses the load, here for a site outside Google and YouTube.
        assertTrue(client.shouldOverrideUrlLoading(web, ActivityWebViewTest.get("https://example.org/help")));
        client.onPageStarted(web, "https://accounts.google.com/ServiceLogin?service=youtube", null);
        client.onPageFinished(web, "https://www.youtube.com/");

        // The whole buffer goes in as the assertion message, so a failure shows every printed
        // line.
        String printed = start.out.toString();
        assertTrue(printed, printed.contains("view-event 2 topStatus {\"loading\":true,\"error\":false,\"host\":\"accounts.google.com\"}"));
        assertTrue(printed, printed.contains("view-event 2 topStatus {\"loading\":false,\"error\":false,\"host\":\"www.youtube.com\"}"));
    }
}
