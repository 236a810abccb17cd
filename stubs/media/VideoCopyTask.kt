// Stand-in for expo-image-picker's copy of a picked video into the cache file (runs on the IO dispatcher).
package media

import android.content.ContentResolver
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class VideoCopyTask(
    private val file: File,
    private val uri: Uri,
    private val contentResolver: ContentResolver,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        val input = contentResolver.openInputStream(uri)
            ?: throw java.io.FileNotFoundException("Unable to open $uri")
        input.use { source ->
            FileOutputStream(file).use { target -> source.copyTo(target) }
        }
        Unit
    }
}
