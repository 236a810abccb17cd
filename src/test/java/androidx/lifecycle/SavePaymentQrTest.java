/*
 * Checks that the savePaymentQr command, given a PNG data URL, inserts one MediaStore image row
 * and streams the decoded image into it. The test builds a small PNG and registers an output
 * stream for the first fake row before the command runs. It then reads that row's columns back
 * through the same resolver and decodes the captured bytes to confirm the image size survived.
 */
package androidx.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;

import com.facebook.react.runtime.ReactHostImpl;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppStart;

/** Body 5: the savePaymentQr command writes the data-URL image as a PNG row of MediaStore's Pictures/ExampleApp. */
@RunWith(RobolectricTestRunner.class)
public class SavePaymentQrTest {
    /**
     * JUnit runs this after every test, even a failing one, so the restore happens whatever the
     * assertions do.
     */
    @After
    public void restoreOutput() {
        AppStart.restoreOutput();
    }

    @Test
    public void dataUrlBecomesAPictureRow() throws Exception {
        AppStart start = new AppStart();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3x2 image with default (zero) pixels; because width and height differ, the size check
        // at the end also tells the axes apart.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // NO_WRAP keeps the Base64 on one line, so no newlines end up inside the JSON string
        // passed to the command.
        String dataUrl = "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
        ContentResolver resolver = ReactHostImpl.latest().getCurrentReactContext().getContentResolver();
        // The first row of Robolectric's fake MediaStore; its bytes go to this stream.
        Uri row = Uri.parse("content://media/external_primary/images/media/1");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // Registered before the command runs, so the bytes the command writes to this row are kept
        // in the stream where the test can read them.
        shadowOf(resolver).registerOutputStream(row, written);

        // The argument is a JSON array of an id, the command name and a JSON-encoded options
        // string, which is why the quotes are escaped twice.
        String printed = start.run(
                "WelraNiaApp.command [\"0\",\"savePaymentQr\",\"{\\\"dataUrl\\\":\\\"" + dataUrl + "\\\"}\"]");

        assertTrue(printed, printed.contains("[1] resolve") && printed.contains(row.toString()));
        try (Cursor cursor = resolver.query(row, new String[] {"_display_name", "relative_path", "mime_type", "is_pending"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertTrue(cursor.getString(0), cursor.getString(0).matches("ExampleApp-payment-\\d+\\.png"));
            assertEquals("Pictures/ExampleApp", cursor.getString(1));
            assertEquals("image/png", cursor.getString(2));
            // An is_pending value of 0 means the row was finished after writing, so it is no
            // longer hidden as a pending item.
            assertEquals(0, cursor.getInt(3));
        }
        // Decoding the captured stream shows that a whole, valid PNG was written to the row.
        BufferedImage saved = ImageIO.read(new ByteArrayInputStream(written.toByteArray()));
        assertEquals(3, saved.getWidth());
        assertEquals(2, saved.getHeight());
    }
}
