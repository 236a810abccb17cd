/*
 * Tests the activity web view through the host's text command runner. A view command creates the
 * view with a pageLanguage prop, and its inner WebView is inspected through its Robolectric
 * shadow. The test checks the URL loaded for a supported language, and the en fallback after a
 * props update. It also calls the WebViewClient by hand to produce load events and link decisions.
 * Finally it searches the runner's captured output for the view events reported to JS.
 */
package com.welrania.app.feature.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.react.fabric.FabricUIManager;
import com.facebook.react.runtime.ReactHostImpl;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppStart;

/** The "WelraNiaActivityWeb" view loads the share page in the language of its prop and reports each load to JS. */
@RunWith(RobolectricTestRunner.class)
public class ActivityWebViewTest {
    /**
     * This is the page URL template, where %s is the language segment of the path.
     */
    private static final String PAGE = "https://www.brightleaf.example/%s/activities/brightleaf-share/";

    @After
    public void restoreOutput() {
        AppStart.restoreOutput();
    }

    @Test
    public void loadsTheSharePageInItsLanguageAndReportsTheLoad() {
        AppStart start = new AppStart();

        start.run("view WelraNiaActivityWeb {\"pageLanguage\":\"zh-CN\"}");
        // Tag 2 is the view created by the view command above, and the same tag is used by the
        // props command and the expected view-event lines.
        LearnWebView view = (LearnWebView) ((FabricUIManager) ReactHostImpl.latest().c().getFabricUIManager()).resolveView(2);
        WebView web = view.webView;
        assertEquals(String.format(PAGE, "zh-CN"), shadowOf(web).getLastLoadedUrl());
        // Changing the prop to fr reloads the page under en, as the next assertion expects.
        start.run("props 2 {\"pageLanguage\":\"fr\"}");
        String english = String.format(PAGE, "en");
        assertEquals(english, shadowOf(web).getLastLoadedUrl());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // Robolectric's WebView loads nothing, so the client's start and finish callbacks are
        // called directly. They produce the loading and ready events checked at the end.
        client.onPageStarted(web, english, null);
        client.onPageFinished(web, english);
        // An app-share page of the site opens in place; other pages of the site do not.
        assertFalse(client.shouldOverrideUrlLoading(web, get("https://www.brightleaf.example/zh-CN/activities/app-share/")));
        assertTrue(client.shouldOverrideUrlLoading(web, get("https://www.brightleaf.example/en/account/")));

        String printed = start.out.toString();
        assertTrue(printed, printed.contains("view-event 2 topActivityStatus {\"status\":\"loading\"}"));
        assertTrue(printed, printed.contains("view-event 2 topActivityStatus {\"status\":\"ready\"}"));
    }

    /**
     * Builds a main-frame GET request for the given URL, with no redirect, no gesture and no
     * headers. That is enough for shouldOverrideUrlLoading to decide on the URL alone.
     */
    static WebResourceRequest get(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
