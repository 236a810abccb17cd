/*
 * Maps cover references to WebP file names in one folder under the app cache, each named by the
 * SHA-256 hex digest of its reference, and looks them up on the IO dispatcher.
 */
package com.welrania.app.core.playback

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.security.MessageDigest

object ImportedVideoCover {
    fun cache(context: Context): File = File(context.cacheDir, "imported-video-covers-v2")

    fun remoteFile(context: Context, scope: String, id: String): File =
        File(cache(context), "remote-${digest("$scope:$id")}.webp")

    /**
     * The result is always 64 lowercase hex characters, two for each of the 32 digest bytes.
     */
    fun digest(value: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(value.toByteArray())
            .joinToString("") { "%02x".format(it) }

    suspend fun read(context: Context, reference: String, preview: Boolean): String? =
        withContext(Dispatchers.IO) {
            val file = File(cache(context), digest(reference) + if (preview) "-preview.webp" else ".webp")
            // read returns a path only when the file already exists; it creates nothing.
            file.takeIf { it.isFile }?.path
        }

    external fun pixels(fd: Int, preview: Boolean, shape: IntArray): IntArray
}
