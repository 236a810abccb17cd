package com.welrania.app.feature.learning

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import com.facebook.react.bridge.BaseActivityEventListener
import com.facebook.react.bridge.ReactApplicationContext
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.Charset
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray

/**
 * Native SAF (Storage Access Framework) pickers for importing folders and files.
 */
class DocumentImporter(@JvmField val reactContext: ReactApplicationContext) :
    BaseActivityEventListener() {

    /**
     * Only one picker result is awaited at a time; a new launch overwrites this before any earlier
     * one returns.
     */
    internal var pendingPromise: CompletableDeferred<Intent?>? = null

    init {
        // Registration lets onActivityResult receive the picker result for this importer.
        reactContext.addActivityEventListener(this)
    }

    /**
     * Result for the chosen folder, or null if cancelled or if [silent] is set and no
     * persisted grant covers the requested folder.
     */
    suspend fun pickDirectory(initialUri: String, silent: Boolean): Any? {
        // The requested folder is compared as a tree URI built from its document id.
        val initial = initialUri.takeIf { !it.isBlank() }?.let { android.net.Uri.parse(it) }
        // requireNotNull throws when the URI has no authority, and getDocumentId throws for a URI
        // that is not a document URI.
        val rootTree = initial?.let {
            android.provider.DocumentsContract.buildTreeDocumentUri(
                requireNotNull(it.authority),
                android.provider.DocumentsContract.getDocumentId(it),
            )
        }
        val resolver = reactContext.contentResolver
        // If a persisted read grant already covers the requested folder, reuse it without prompting.
        val rootIsCoveredByPersisted = rootTree?.let { root ->
            val persisted = resolver.persistedUriPermissions
            // Only an exact match with the tree URI counts; a grant on a different tree does not.
            persisted.isNotEmpty() && persisted.any { it.uri == root && it.isReadPermission }
        } ?: false
        if (rootIsCoveredByPersisted) {
            return finishDirectory(rootTree!!, resolver)
        }
        // A silent call never shows the picker.
        if (silent) return null
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).apply {
            if (initial != null) putExtra(DocumentsContract.EXTRA_INITIAL_URI, initial)
            addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION,
            )
        }
        val result = launchAndAwait(intent) ?: return null
        val treeUri = result.data ?: return null
        // A folder other than the requested one was picked.
        if (rootTree != null && treeUri != rootTree) {
            // This check runs before the grant is persisted, so no grant is kept for a mismatched
            // folder.
            throw IllegalArgumentException("import_folder_mismatch")
        }
        // Persisting the read grant lets later silent calls find it and skip the prompt.
        resolver.takePersistableUriPermission(
            treeUri,
            Intent.FLAG_GRANT_READ_URI_PERMISSION,
        )
        return finishDirectory(treeUri, resolver)
    }

    /** Reads the granted folder off the main thread. */
    private suspend fun finishDirectory(treeUri: android.net.Uri, resolver: ContentResolver): Any? {
        return withContext(Dispatchers.IO) { scanDirectory(treeUri, resolver) }
    }

    /**
     * ACTION_OPEN_DOCUMENT — multi-select; returns the picked files, or an empty array
     * if the user cancelled.
     */
    suspend fun pickFiles(initialUri: String, readContents: Boolean): Any? {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            // Open the picker at the given location when one is set.
            if (!initialUri.isBlank()) {
                putExtra(DocumentsContract.EXTRA_INITIAL_URI, android.net.Uri.parse(initialUri))
            }
            addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION,
            )
        }
        // A cancelled pick yields an empty array, while pickDirectory yields null.
        val result = launchAndAwait(intent) ?: return JsonArray(emptyList())
        return withContext(Dispatchers.IO) {
            collectPickedFiles(result, this@DocumentImporter, readContents)
        }
    }

    /** Starts the picker on the main thread and waits for its result. */
    private suspend fun launchAndAwait(intent: Intent): Intent? = withContext(Dispatchers.Main.immediate) {
        val deferred = CompletableDeferred<Intent?>()
        pendingPromise = deferred
        val activity = reactContext.currentActivity
        if (activity != null) {
            activity.startActivityForResult(intent, REQUEST_CODE)
        } else {
            // With no activity, the result is null, the same as a cancel.
            pendingPromise = null
            deferred.complete(null)
        }
        deferred.await()
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != REQUEST_CODE) return
        val deferred = pendingPromise
        pendingPromise = null
        // Any result code other than RESULT_OK, including a cancel, completes with null.
        deferred?.complete(if (resultCode == Activity.RESULT_OK) intent else null)
    }

    /**
     * Read a content:// document as text (UTF-16 with BOM detection, else UTF-8, else GB18030).
     * Throws IllegalStateException("error_file") for files over 4 MB.
     */
    fun readTextFile(uri: android.net.Uri): String {
        val stream = requireNotNull(reactContext.contentResolver.openInputStream(uri))
        val bytes = stream.use {
            val output = ByteArrayOutputStream()
            val buffer = ByteArray(16384)
            while (true) {
                val read = it.read(buffer)
                if (read < 0) break
                // The limit is 4 * 1024 * 1024 = 4,194,304 bytes; a file of exactly that size is
                // accepted, and one more byte throws.
                if (output.size() + read > 4 * 1024 * 1024) {
                    throw IllegalStateException("error_file")
                }
                output.write(buffer, 0, read)
            }
            output.toByteArray()
        }
        // Detect UTF-16 BOM (LE 0xFF 0xFE, BE 0xFE 0xFF) in the first two bytes.
        if (bytes.size >= 2
            && ((bytes[0] == 0xFF.toByte() && bytes[1] == 0xFE.toByte())
                || (bytes[0] == 0xFE.toByte() && bytes[1] == 0xFF.toByte()))
        ) {
            // UTF_16 reads the BOM to choose the byte order and drops it from the text.
            return bytes.toString(Charsets.UTF_16)
        }
        // Fall back to UTF-8; if decode fails, use GB18030.
        return try {
            // A fresh decoder reports malformed input as CharacterCodingException instead of
            // substituting characters, so invalid UTF-8 falls through to GB18030.
            Charsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(bytes)).toString()
        } catch (e: CharacterCodingException) {
            // This decode substitutes replacement characters rather than throwing.
            String(bytes, Charset.forName("GB18030"))
        }
    }

    companion object {
        /**
         * Results carrying any other request code are ignored by onActivityResult.
         */
        private const val REQUEST_CODE = 4567

        @JvmField
        val VIDEO_EXTENSIONS = setOf(
            "mp4", "mkv", "mov", "m4v", "webm", "avi", "flv", "wmv", "ts",
            "mts", "m2ts", "mpg", "mpeg", "vob", "3gp", "3g2",
        )
        @JvmField
        val SUBTITLE_EXTENSIONS = setOf("srt", "vtt", "ass", "ssa")
    }
}
