// Stand-in for expo-image-picker's media helpers (MIME and media type of a URI, cache output file, asset id, video metadata).
package mediautil

import android.content.ContentResolver
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import expo.modules.imagepicker.MediaType
import media.VideoMetadataException
import java.io.File
import java.util.UUID

object MediaUtils {
    @JvmStatic
    fun getMimeType(contentResolver: ContentResolver, uri: Uri): String? =
        contentResolver.getType(uri) ?: MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            ?.takeIf { it.isNotEmpty() }
            ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }

    @JvmStatic
    fun getMediaType(contentResolver: ContentResolver, uri: Uri): MediaType? =
        MediaType.fromMimeType(getMimeType(contentResolver, uri))

    @JvmStatic
    fun createOutputFile(cacheDir: File, extension: String): File {
        val directory = File(cacheDir, "ImagePicker")
        directory.mkdirs()
        val file = File(directory, UUID.randomUUID().toString() + extension)
        file.createNewFile()
        return file
    }

    @JvmStatic
    fun getAssetId(uri: Uri): String? {
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) {
            return null
        }
        return try {
            if (DocumentsContract.isDocumentUri(null, uri)) {
                DocumentsContract.getDocumentId(uri).substringAfterLast(':')
            } else if (uri.authority == MediaStore.AUTHORITY || uri.authority?.startsWith("media") == true) {
                uri.lastPathSegment
            } else {
                null
            }
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    @JvmStatic
    fun extractInt(retriever: MediaMetadataRetriever, key: Int): Int =
        retriever.extractMetadata(key)?.toIntOrNull()
            ?: throw VideoMetadataException(null, IllegalStateException("Metadata key $key is missing"))
}
