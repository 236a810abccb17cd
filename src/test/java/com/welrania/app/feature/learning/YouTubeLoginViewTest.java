package com.welrania.app.feature.learning;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.runtime.BridgeDispatcher;
import com.facebook.react.runtime.ReactHostImpl;
import com.welrania.app.app.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The "WelraNiaYouTubeLogin" view keeps Google and YouTube pages in place and reports each finished page to JS. */
@RunWith(RobolectricTestRunner.class)
public class YouTubeLoginViewTest {
    @After
    public void restoreOutput() {
        BridgeDispatcher.setOutput(System.out);
    }

    @Test
    public void reportsTheFinishedSignInAndKeepsOtherSitesOut() {
        host.AndroidKeyStoreHost.install();
        fq.b_2.a = null;
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Runnable idle = () -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        idle.run();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        BridgeDispatcher.setOutput(new PrintStream(out, true));

        new BridgeDispatcher(ReactHostImpl.latest(), activity, idle, 10000L).runAll(Arrays.asList(
                "view WelraNiaYouTubeLogin {\"videoId\":\"abcdefghijk\"}"));
        YouTubePlayerView view = (YouTubePlayerView) ((FabricUIManager) ReactHostImpl.latest().c().getFabricUIManager()).resolveView(2);
        WebView web = view.webView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The sign-in moves between Google's pages in the view and ends back on YouTube.
        assertFalse(client.shouldOverrideUrlLoading(web, ActivityWebViewTest.get("https://accounts.google.com/ServiceLogin?service=youtube")));
        assertTrue(client.shouldOverrideUrlLoading(web, ActivityWebViewTest.get("https://example.org/help")));
        client.onPageStarted(web, "https://accounts.google.com/ServiceLogin?service=youtube", null);
        client.onPageFinished(web, "https://www.youtube.com/");

        String printed = out.toString();
        assertTrue(printed, printed.contains("view-event 2 topStatus {\"loading\":true,\"error\":false,\"host\":\"accounts.google.com\"}"));
        assertTrue(printed, printed.contains("view-event 2 topStatus {\"loading\":false,\"error\":false,\"host\":\"www.youtube.com\"}"));
    }
}
