/*
 * Feeds a generated PNG into PickerDelegate.processImage and checks the asset it describes. The
 * run uses a plain Application, registers the png type on the shadow MimeTypeMap and wires
 * PickerModule to a React application context through ExpoAppContext. With quality 1.0 and base64
 * on, the test expects a byte-for-byte copy in cacheDir/ImagePicker, the image's size, its MIME
 * type and the Base64 of the original bytes.
 */
package app.picker

import android.app.Application
import android.net.Uri
import android.util.Base64
import android.webkit.MimeTypeMap
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.imagepicker.ImagePickerOptions
import expo.modules.imagepicker.MediaType
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import media.PickerModule
import modules.ExpoAppContext
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImagePickingTest {
    /** A picked PNG at full quality is copied into the picker cache and described with its size and Base64. */
    @Test
    fun pickedImageBecomesACachedAsset() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val source = File(app.filesDir, "photo.png")
        // A 3×2 RGB image written with ImageIO; these dimensions are what width and height must
        // report.
        ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", source)
        val module = PickerModule().apply { setAppContext(ExpoAppContext(ReactApplicationContext(app))) }
        val options = ImagePickerOptions().apply { quality = 1.0; base64 = true }

        val asset = PickerDelegate(module).processImage(Uri.fromFile(source), options)

        // The asset's uri is a file URI, so its path gives the copy on disk.
        val copy = File(Uri.parse(asset.uri).path!!)
        assertEquals(File(app.cacheDir, "ImagePicker"), copy.parentFile)
        assertArrayEquals(source.readBytes(), copy.readBytes())
        assertEquals(MediaType.IMAGE, asset.type)
        assertEquals("image/png", asset.mimeType)
        assertEquals(3, asset.width)
        assertEquals(2, asset.height)
        // NO_WRAP gives a single-line string to compare with the asset's base64.
        assertEquals(Base64.encodeToString(source.readBytes(), Base64.NO_WRAP), asset.base64)
    }
}
