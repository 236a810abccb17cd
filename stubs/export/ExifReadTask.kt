// Stand-in for expo-image-picker's EXIF read of an exported image (a Bundle of its tags, on the IO dispatcher).
package export

import android.content.ContentResolver
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExifReadTask(
    private val contentResolver: ContentResolver,
    private val exported: ExportedImage,
    private val kind: Int,
) : suspend (CoroutineScope) -> Bundle? {
    override suspend fun invoke(scope: CoroutineScope): Bundle? = withContext(Dispatchers.IO) {
        contentResolver.openInputStream(Uri.fromFile(exported.file))?.use { input ->
            val exif = ExifInterface(input)
            val bundle = Bundle()
            for (tag in TAGS) {
                exif.getAttribute(tag)?.let { bundle.putString(tag, it) }
            }
            val latLong = FloatArray(2)
            if (exif.getLatLong(latLong)) {
                bundle.putDouble(ExifInterface.TAG_GPS_LATITUDE, latLong[0].toDouble())
                bundle.putDouble(ExifInterface.TAG_GPS_LONGITUDE, latLong[1].toDouble())
            }
            bundle
        }
    }

    private companion object {
        val TAGS = listOf(
            ExifInterface.TAG_DATETIME, ExifInterface.TAG_DATETIME_ORIGINAL, ExifInterface.TAG_DATETIME_DIGITIZED,
            ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL, ExifInterface.TAG_ORIENTATION,
            ExifInterface.TAG_IMAGE_WIDTH, ExifInterface.TAG_IMAGE_LENGTH, ExifInterface.TAG_FLASH,
            ExifInterface.TAG_FOCAL_LENGTH, ExifInterface.TAG_EXPOSURE_TIME, ExifInterface.TAG_F_NUMBER,
            ExifInterface.TAG_ISO_SPEED_RATINGS, ExifInterface.TAG_WHITE_BALANCE, ExifInterface.TAG_SOFTWARE,
            ExifInterface.TAG_GPS_ALTITUDE, ExifInterface.TAG_GPS_TIMESTAMP, ExifInterface.TAG_GPS_DATESTAMP,
        )
    }
}
