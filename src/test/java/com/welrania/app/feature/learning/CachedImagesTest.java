/*
 * Starts the main activity so the app's image module configures the image pipeline, then
 * prefetches an image served by a local server into the disk cache. Beforehand the pipeline
 * factory is shut down and FrescoModule's static hasBeenInitialized flag is reset, so activity
 * setup builds a new configuration. The image file is written from inline bytes and published on
 * the server. The test then polls until the pipeline reports the image in the disk cache, checks
 * the server's request log and reads the configured main disk cache limit.
 */
package com.welrania.app.feature.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;

import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.react.modules.fresco.FrescoModule;
import com.welrania.app.app.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import server.LocalServer;

/** The app's image module sets up the image pipeline with the disk cache the runtime policy sizes; a fetched image is kept there. */
@RunWith(RobolectricTestRunner.class)
public class CachedImagesTest {
    private LocalServer server;

    @After
    public void stop() {
        if (server != null) server.close();
    }

    @Test
    public void keepsAFetchedImageInThePolicySizedDiskCache() throws Exception {
        host.AndroidKeyStoreHost.install();
        // A new process: no pipeline and no React host from an earlier test.
        fq.b_2.a = null;
        ImagePipelineFactory.shutDown();
        ReflectionHelpers.setStaticField(FrescoModule.class, "hasBeenInitialized", false);
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        server = LocalServer.start();
        File png = new File(activity.getCacheDir(), "dot.png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        Uri uri = Uri.parse(server.addMedia("dot.png", png));

        ImagePipeline pipeline = ImagePipelineFactory.getInstance().getImagePipeline();
        pipeline.prefetchToDiskCache(ImageRequest.fromUri(uri), null);
        // Runs at most 500 rounds of idling the main looper and sleeping 10 ms, about five
        // seconds. The loop stops as soon as the image is in the disk cache.
        for (int i = 0; i < 500 && !pipeline.isInDiskCacheSync(uri); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The server's log must hold exactly one GET for the media path, so the prefetch fetched
        // the image once.
        assertEquals("[GET /media/dot.png]", server.requests.toString());
        assertTrue(pipeline.isInDiskCacheSync(uri));
        // runtime-policy.json: cache.imageDiskBytes
        assertEquals(104857600L, pipeline.getConfig().getMainDiskCacheConfig().getDefaultSizeLimit());
    }
}
