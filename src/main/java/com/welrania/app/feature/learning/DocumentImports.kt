package com.welrania.app.feature.learning

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The picked documents of [intent] as JSON entries; the body is [IntentUriResolver], run in the
 * caller's scope. With [subtitleOnly] only subtitle files are kept.
 */
suspend fun CoroutineScope.collectPickedFiles(
    intent: Intent,
    importer: DocumentImporter,
    subtitleOnly: Boolean,
): JsonArray {
    @Suppress("UNCHECKED_CAST")
    val body = IntentUriResolver(intent, importer, subtitleOnly, null) as suspend CoroutineScope.() -> JsonArray
    return body()
}

/**
 * Lists the videos and subtitles under a granted folder tree, depth first:
 * `{"directory": treeUri, "files": [{"name", "reference", "key", "path"}]}`. The reference and key
 * are the document URI; path is the name relative to the folder.
 */
fun scanDirectory(treeUri: Uri, resolver: ContentResolver): JsonObject {
    val files = ArrayList<JsonObject>()
    val rootId = DocumentsContract.getTreeDocumentId(treeUri)
    val pending = ArrayDeque<Pair<String, String>>()
    pending.add(rootId to "")
    while (pending.isNotEmpty()) {
        val (parentId, prefix) = pending.removeFirst()
        val children = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri, parentId)
        resolver.query(
            children,
            arrayOf(
                DocumentsContract.Document.COLUMN_DOCUMENT_ID,
                DocumentsContract.Document.COLUMN_DISPLAY_NAME,
                DocumentsContract.Document.COLUMN_MIME_TYPE,
            ),
            null,
            null,
            null,
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getString(0) ?: continue
                val name = cursor.getString(1) ?: continue
                val path = if (prefix.isEmpty()) name else "$prefix/$name"
                if (cursor.getString(2) == DocumentsContract.Document.MIME_TYPE_DIR) {
                    pending.add(id to path)
                    continue
                }
                val extension = name.substringAfterLast('.', "").lowercase(Locale.ROOT)
                if (extension !in DocumentImporter.VIDEO_EXTENSIONS && extension !in DocumentImporter.SUBTITLE_EXTENSIONS) {
                    continue
                }
                val reference = DocumentsContract.buildDocumentUriUsingTree(treeUri, id).toString()
                files.add(
                    JsonObject(
                        mapOf(
                            "name" to JsonPrimitive(name),
                            "reference" to JsonPrimitive(reference),
                            "key" to JsonPrimitive(reference),
                            "path" to JsonPrimitive(path),
                        ),
                    ),
                )
            }
        }
    }
    return JsonObject(mapOf("directory" to JsonPrimitive(treeUri.toString()), "files" to JsonArray(files)))
}
