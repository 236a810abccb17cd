/*
 * Checks that MediaRangeDataSource serves a file through HTTP Range requests no larger than its
 * chunk size, starting at the DataSpec's position, and returns the bytes whole and in order. The
 * file is random data from a fixed seed served by LocalServer, whose request log counts the GETs.
 */
package app.http.call;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import androidx.media3.datasource.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import kotlin.Unit;
import okhttp3.OkHttpClient;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaRangeDataSourceTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    /** A 150 000-byte file read from offset 1000 in 64 KiB Range requests comes back whole. */
    @Test
    public void readsAFileInRangedChunks() throws Exception {
        byte[] bytes = new byte[150_000];
        // Seed 7 makes the content the same on every run.
        new Random(7).nextBytes(bytes);
        File file = folder.newFile("clip.mp3");
        Files.write(file.toPath(), bytes);
        try (LocalServer server = LocalServer.start()) {
            String url = server.addMedia("clip.mp3", file);
            // 65536 bounds each request; the last argument is a callback that does nothing here.
            MediaRangeDataSource source = new MediaRangeDataSource(new zk.e0(new OkHttpClient()), 65536L,
                    Collections.emptyMap(), "play", call -> Unit.INSTANCE);

            // open returns the length from position 1000 to the end: 150 000 − 1000 = 149 000.
            long length = source.open(new DataSpec.Builder().setUri(Uri.parse(url)).setPosition(1000).build());
            ByteArrayOutputStream read = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at end of input, as media3's DataSource defines; the loop copies
            // until then.
            for (int n; (n = source.read(buffer, 0, buffer.length)) != -1; ) {
                read.write(buffer, 0, n);
            }
            source.close();

            assertEquals(149_000L, length);
            assertArrayEquals(java.util.Arrays.copyOfRange(bytes, 1000, bytes.length), read.toByteArray());
            // 149 000 bytes in 65 536-byte chunks take three GETs: 65 536, 65 536 and 17 928
            // bytes.
            assertEquals(List.of("GET /media/clip.mp3", "GET /media/clip.mp3", "GET /media/clip.mp3"), server.requests);
        }
    }
}
