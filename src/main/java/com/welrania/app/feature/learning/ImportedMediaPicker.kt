package com.welrania.app.feature.learning

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.CompletableDeferred
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The imported-media picker the bridge commands name: the document importer under the other
 * build's name, with that build's member names.
 */
typealias ImportedMediaPicker = DocumentImporter

/** The picker result being awaited, if any. */
var DocumentImporter.pending: CompletableDeferred<Intent?>?
    get() = pendingPromise
    set(value) {
        pendingPromise = value
    }

/** importedFolderList: the granted folder's videos and subtitles, or null (see pickDirectory). */
suspend fun DocumentImporter.list(directory: String, silent: Boolean): Any? = pickDirectory(directory, silent)

/** importedVideoPick: the picked files (see pickFiles). */
suspend fun DocumentImporter.pick(directory: String, subtitlesOnly: Boolean): Any? = pickFiles(directory, subtitlesOnly)

/** importedSubtitleRead: the text of the subtitle document named by "reference", as a JSON string. */
fun DocumentImporter.readSubtitle(command: JsonElement): String {
    val reference = requireNotNull(command.jsonObject["reference"]?.jsonPrimitive?.content) { "reference" }
    return JsonPrimitive(readTextFile(Uri.parse(reference))).toString()
}
