/*
 * Checks ReaderWebViewClient.shouldInterceptRequest against a runtime folder written into the
 * app's files dir. The test builds a ReaderWebController, sets its currentFolder to that folder,
 * and hands it to the client. It then passes two GET requests built by get. The request on
 * reader.example is answered from index.html in the folder. The request on another host is
 * answered with status 403.
 */
package com.welrania.app.feature.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import assets.ReaderAssets;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The reader surface's WebView gets its runtime only from the local asset folder, under the host it loads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, sdk = 35)
public class ReaderAssetServingTest {
    @Test
    public void servesTheRuntimeUnderTheLoadedHostAndRefusesTheRest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The runtime folder lives under ReaderAssets.assetFolder in the files dir, and index.html
        // is written before the controller exists.
        File root = new File(app.getFilesDir(), ReaderAssets.assetFolder + "/runtime");
        root.mkdirs();
        Files.write(new File(root, "index.html").toPath(), "<html></html>".getBytes(StandardCharsets.UTF_8));
        ReaderWebController controller = new ReaderWebController(app);
        // Set directly to the folder's canonical path, so the client serves from this folder
        // without any load having happened.
        controller.currentFolder = root.getCanonicalFile();
        ReaderWebViewClient client = new ReaderWebViewClient(1, controller);

        // The request path index.html must come back as a response with the text/html mime type.
        WebResourceResponse page = client.shouldInterceptRequest(controller.webView, get("https://reader.example/index.html"));
        assertNotNull(page);
        assertEquals("text/html", page.getMimeType());
        // A request to another host gets a response with status 403 rather than null. A null
        // return would let the WebView load the URL itself.
        WebResourceResponse outside = client.shouldInterceptRequest(controller.webView, get("https://example.org/app.js"));
        assertEquals(403, outside.getStatusCode());
    }

    private static WebResourceRequest get(String url) {
        // The anonymous request is a plain main-frame GET with no redirect, gesture or headers.
        // Only the URL differs between the two calls.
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
