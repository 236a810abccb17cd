/*
 * Checks the web-embed path of the player surface using two shadows: one reports every
 * WebViewCompat feature as present, the other records what the surface registers. The first test
 * opens a web page on PlayerModule and mounts a PlayerSurfaceView for the same video id. It checks
 * the loaded embed URL and injected script, then posts page messages to the recorded listener.
 * Finally it checks the scripts evaluated back and the playback event printed to JS. The later
 * tests go through AppStart bridge lines and find the mounted surface by tag 2.
 */
package com.welrania.app.feature.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;
import androidx.webkit.ScriptHandler;
import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.runtime.BridgeDispatcher;
import com.facebook.react.uimanager.ThemedReactContext;
import com.welrania.app.app.WelraNiaApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The player surface embeds the video with the bridge page's script bound to its id, and the
 * page's messages to the "Welrania" listener become the player module's state sent to JS.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {YouTubeEmbedTest.ShadowWebViewFeature.class, YouTubeEmbedTest.ShadowWebViewCompat.class})
public class YouTubeEmbedTest {
    /** Robolectric's WebView has no Chromium behind it: the features a device WebView offers. */
    @Implements(WebViewFeature.class)
    public static class ShadowWebViewFeature {
        @Implementation
        public static boolean isFeatureSupported(String feature) {
            // Answering true for every feature lets the surface reach the addWebMessageListener
            // and addDocumentStartJavaScript calls that the shadow below records.
            return true;
        }
    }

    /** Keeps what the surface registers on the web view, as a device WebView would hold it. */
    @Implements(WebViewCompat.class)
    public static class ShadowWebViewCompat {
        /**
         * Static, so it keeps the most recent listener registered by any surface. Each test posts
         * to it after mounting its own surface.
         */
        static WebViewCompat.WebMessageListener listener;
        static String documentStartScript;

        @Implementation
        public static void addWebMessageListener(WebView webView, String name, Set<String> origins, WebViewCompat.WebMessageListener added) {
            // Fails the test if the surface registers its listener under any name other than
            // Welrania.
            assertEquals("Welrania", name);
            listener = added;
        }

        @Implementation
        public static ScriptHandler addDocumentStartJavaScript(WebView webView, String script, Set<String> origins) {
            documentStartScript = script;
            // Returns a script handler whose remove does nothing.
            return () -> { };
        }
    }

    @Test
    public void pageMessagesDriveTheReportedState() throws Exception {
        String id = "M7lc1UVf-VE";
        WelraNiaApplication app = (WelraNiaApplication) RuntimeEnvironment.getApplication();
        ReactApplicationContext context = new ReactApplicationContext(app);
        // The context is marked active before the module is built and registered on it.
        context.setInstanceActive(true);
        PlayerModule module = new PlayerModule(context);
        context.registerNativeModule(module);
        // Opens under epoch "1" with web set to true and the video id the surface will show.
        module.command("1", "open", "{\"identity\":\"lesson-1\",\"web\":true,\"videoId\":\"" + id + "\"}", new PromiseImpl(null, null));
        shadowOf(Looper.getMainLooper()).idle();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerViewManager manager = new PlayerViewManager();
        PlayerSurfaceView surface = manager.createViewInstance(new ThemedReactContext(context, activity));
        // The surface gets the same id as the open, so its embed and the module's state concern
        // one video.
        manager.video(surface, id);
        activity.setContentView(surface);
        shadowOf(Looper.getMainLooper()).idle();

        WebView web = (WebView) surface.getChildAt(0);
        // The embed URL must begin with the id and enablejsapi=1; further query parameters may
        // follow.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.youtube.com/embed/" + id + "?enablejsapi=1"));
        String script = ShadowWebViewCompat.documentStartScript;
        // The id must be filled into the script as a quoted value, and the __VIDEO_ID__
        // placeholder must not survive.
        assertTrue(script.contains("var videoId = '" + id + "'") && !script.contains("__VIDEO_ID__"));

        // Replies back to the page are dropped; the test checks evaluated scripts and printed
        // events instead.
        JavaScriptReplyProxy reply = new JavaScriptReplyProxy() {
            @Override public void postMessage(String message) { }
            @Override public void postMessage(byte[] message) { }
        };
        Uri origin = Uri.parse("https://www.youtube.com");
        // A ready message from the youtube.com origin, marked as from the main frame, must set the
        // module's youtube state to ready.
        ShadowWebViewCompat.listener.onPostMessage(web, new WebMessageCompat("{\"ready\":true}"), origin, true, reply);
        assertTrue(module.getYoutube().ready);
        // On ready, native restores position 0.0 with false as the second argument and sets speed
        // 1.0. The ?. calls skip any function the page has not defined.
        assertEquals("window.restorePosition?.(0.0,false);window.setSpeed?.(1.0)", shadowOf(web).getLastEvaluatedJavascript());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Points BridgeDispatcher's output at a buffer to capture the next event. The finally
        // block puts System.out back even if posting throws.
        BridgeDispatcher.setOutput(new PrintStream(out, true, "UTF-8"));
        try {
            // This message also carries errorCode 150, and the assertion below expects the
            // youtube_embed_denied string in the event.
            ShadowWebViewCompat.listener.onPostMessage(web, new WebMessageCompat(
                    "{\"position\":42000,\"duration\":212000,\"playing\":true,\"playWhenReady\":true,\"rate\":1,"
                            + "\"rates\":[0.5,1,2],\"surfaceReady\":true,\"errorCode\":150}"), origin, true, reply);
        } finally {
            BridgeDispatcher.setOutput(System.out);
        }
        String event = out.toString("UTF-8");
        assertTrue(event, event.startsWith("event playback ") && event.contains("\\\"position\\\":42000")
                && event.contains("\\\"playing\\\":true") && event.contains(app.getString(com.welrania.app.R.string.youtube_embed_denied)));
        // The page sent surfaceReady true, so the event must not report it as false.
        assertFalse(event.contains("\\\"surfaceReady\\\":false"));
    }

    @Test
    public void aSurfaceJsCreatesIsMountedWithItsEmbed() {
        host.AppStart start = new host.AppStart();
        try {
            // A view line creates the surface, which resolveView then finds as tag 2.
            start.run("view WelraNiaPlayerSurface {\"videoId\":\"M7lc1UVf-VE\",\"source\":\"youtube\"}");
            PlayerSurfaceView surface = (PlayerSurfaceView) ((com.facebook.react.fabric.FabricUIManager)
                    com.facebook.react.runtime.ReactHostImpl.latest().c().getFabricUIManager()).resolveView(2);
            // The surface is mounted and attached to a window, and a WebView is its first child
            // for the youtube source.
            assertTrue(surface.isAttachedToWindow());
            assertTrue(surface.getChildAt(0) instanceof WebView);
        } finally {
            host.AppStart.restoreOutput();
        }
    }

    // Returns the view Fabric mounted under this tag in the most recent React host.
    private static PlayerSurfaceView mounted(int tag) {
        return (PlayerSurfaceView) ((com.facebook.react.fabric.FabricUIManager)
                com.facebook.react.runtime.ReactHostImpl.latest().c().getFabricUIManager()).resolveView(tag);
    }

    /** YouTube mode (openYouTube) drives the embed the mounted surface shows: the player's seekTo runs the page's seek script. */
    @Test
    public void youTubeModeCommandsReachTheShownEmbed() {
        host.AppStart start = new host.AppStart();
        try {
            // The view line comes before openYouTube and seekTo, so both commands reach a surface
            // that is already shown. Both use epoch "1".
            start.run("view WelraNiaPlayerSurface {\"videoId\":\"M7lc1UVf-VE\",\"source\":\"youtube\"}",
                    "WelraNiaPlayer.command [\"1\",\"openYouTube\",\"{\\\"videoId\\\":\\\"M7lc1UVf-VE\\\"}\"]",
                    "WelraNiaPlayer.command [\"1\",\"seekTo\",\"{\\\"positionMs\\\":1500}\"]");
            // positionMs 1500 becomes 1.5 seconds in the seek script, with false as its second
            // argument.
            assertEquals("window.seekMedia?.(1.5,false)", shadowOf((WebView) mounted(2).getChildAt(0)).getLastEvaluatedJavascript());

            // The page's end of the video is the YouTube player's ended state, which the session follows.
            JavaScriptReplyProxy reply = new JavaScriptReplyProxy() {
                @Override public void postMessage(String message) { }
                @Override public void postMessage(byte[] message) { }
            };
            WebView web = (WebView) mounted(2).getChildAt(0);
            Uri origin = Uri.parse("https://www.youtube.com");
            // As in the first test, ready is posted before the ended message.
            ShadowWebViewCompat.listener.onPostMessage(web, new WebMessageCompat("{\"ready\":true}"), origin, true, reply);
            ShadowWebViewCompat.listener.onPostMessage(web, new WebMessageCompat("{\"position\":212000,\"duration\":212000,\"ended\":true}"), origin, true, reply);
            shadowOf(Looper.getMainLooper()).idle();
            WelraNiaApplication app = (WelraNiaApplication) RuntimeEnvironment.getApplication();
            // After idling, the container's YouTube player must report Media3's STATE_ENDED for a
            // message carrying ended true.
            assertEquals(androidx.media3.common.Player.STATE_ENDED, app.getContainer().getPlayer().getYoutubePlayer().getPlaybackState());
        } finally {
            host.AppStart.restoreOutput();
        }
    }

    /** A native surface with rounded top corners shows the video on a texture, which its outline clips. */
    @Test
    public void roundedNativeSurfaceUsesATexture() {
        host.AppStart start = new host.AppStart();
        try {
            // A media source on the exo engine with topCornerRadius 8.
            start.run("view WelraNiaPlayerSurface {\"source\":\"media\",\"playbackEngine\":\"exo\",\"topCornerRadius\":8}");
            // The PlayerView's video surface must be a TextureView. A SurfaceView draws in its own
            // window, which the view's outline does not clip.
            assertTrue(((androidx.media3.ui.PlayerView) mounted(2).getChildAt(0)).getVideoSurfaceView() instanceof android.view.TextureView);
        } finally {
            host.AppStart.restoreOutput();
        }
    }
}
