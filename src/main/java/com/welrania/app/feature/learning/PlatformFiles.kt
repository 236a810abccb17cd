package com.welrania.app.feature.learning

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.lifecycle.ContinuationLambda
import app.bridge.renderPdf
import com.facebook.react.bridge.ReactApplicationContext
import api.jsonObjectOf
import api.optArray
import api.optString
import api.stringOr
import app.storage.Session
import java.io.File
import java.security.MessageDigest
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Request

// The platform commands' file, text-action and hashing pieces (handlePlatformCommand calls them).

/** The authority of the app's FileProvider (manifest, res/xml/file_paths.xml). */
private fun Context.filesAuthority() = "$packageName.files"

/**
 * Writes [content] (text, base64 bytes when [base64] is set, or an HTML page printed to PDF when
 * [html] is set) as [filename] in the cache; [check] re-checks the owner's session before the file
 * is saved into Downloads through MediaStore (DownloadSaver), which answers where it went.
 */
suspend fun saveFile(
    context: Context,
    filename: String,
    content: String,
    mime: String,
    html: Boolean,
    base64: Boolean,
    check: () -> Unit,
): ExportedFile? {
    val directory = File(context.cacheDir, "saveFile/${UUID.randomUUID()}")
    val file = File(directory, filename)
    try {
        // The PDF print opens the file for writing without creating it.
        withContext(Dispatchers.IO) { directory.mkdirs(); file.createNewFile() }
        if (html) {
            withContext(Dispatchers.Main) { renderPdf(context, content, file) }
        } else {
            withContext(Dispatchers.IO) { file.writeBytes(if (base64) Base64.decode(content, Base64.DEFAULT) else content.toByteArray(Charsets.UTF_8)) }
        }
        check()
        return withContext(Dispatchers.IO, DownloadSaver(context.contentResolver, file, mime, null) as suspend CoroutineScope.() -> ExportedFile)
    } finally {
        withContext(NonCancellable + Dispatchers.IO) { directory.deleteRecursively() }
    }
}

/** Opens ([share] false) or shares a file given by path or URI, through the app's FileProvider. */
fun presentFile(context: Context, target: String, share: Boolean) {
    val parsed = Uri.parse(target)
    val uri = if (parsed.scheme == null || parsed.scheme == "file") {
        FileProvider.getUriForFile(context, context.filesAuthority(), File(parsed.path ?: target))
    } else parsed
    val type = context.contentResolver.getType(uri) ?: "application/octet-stream"
    val intent = if (share) {
        Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, uri)
    } else {
        Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
    }.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val chooser = Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(chooser)
}

/**
 * Saves a payment QR code given as a data URL ("data:image/png;base64,...") into
 * Pictures/ExampleApp through MediaStore, off the main thread (ContinuationLambda body 5).
 */
suspend fun ReactApplicationContext.savePaymentQr(dataUrl: String): String =
    withContext(Dispatchers.IO, ContinuationLambda(dataUrl, this, null, 5) as suspend CoroutineScope.() -> String)

/**
 * The publicJson command: GETs a public (unauthenticated) JSON path of the owner's server and
 * answers its text.
 */
suspend fun AppModule.readPublicJson(command: JsonElement, epoch: String, owner: Session): String {
    val path = command.optString("path")
    require(path.startsWith("/") && !path.substringBefore('?').contains(".."))
    val url = owner.server.trimEnd('/') + path
    val text = withContext(Dispatchers.IO) {
        graph.api.httpClient.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
            if (!response.isSuccessful) error("HTTP ${response.code}")
            response.body?.string().orEmpty()
        }
    }
    graph.sessions.requireActive(owner)
    check(epoch == owner.epoch.toString()) { "Stale epoch" }
    return kotlinx.serialization.json.Json.parseToJsonElement(text).toString()
}

/** Hands [text] to the text action [id] ("package/activity") that textActions listed. */
fun openTextAction(activity: Activity, id: String, text: String) {
    val packageName = id.substringBefore('/')
    val className = id.substringAfter('/')
    require(packageName.isNotEmpty() && className.isNotEmpty())
    activity.startActivity(
        Intent(Intent.ACTION_PROCESS_TEXT)
            .setType("text/plain")
            .setClassName(packageName, className)
            .putExtra(Intent.EXTRA_PROCESS_TEXT, text)
            .putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, true),
    )
}

/** The largest book the readerFile upload accepts: 100 MiB for a PDF, 50 MiB for other books. */
fun maxReaderUploadBytes(file: File): Long = if (file.extension.equals("pdf", ignoreCase = true)) 104_857_600L else 52_428_800L

/** The store command's record actions (read, query, commit...) on the record store. */
suspend fun AppModule.executeStore(scope: String, command: JsonElement): JsonElement = graph.storage.handleAction(scope, command)

/** {texts, algorithm = "SHA-256"}: the hex digests of each text's UTF-8 bytes, as a JSON array. */
fun digests(command: JsonElement): String {
    val algorithm = command.stringOr("algorithm", "SHA-256")
    return JsonArray(
        command.optArray("texts").map { text ->
            val digest = MessageDigest.getInstance(algorithm).digest(text.jsonPrimitive.content.toByteArray(Charsets.UTF_8))
            JsonPrimitive(digest.joinToString("") { "%02x".format(it) })
        },
    ).toString()
}

/** Prepares a picked avatar: scaled to at most 1024 px and saved as JPEG in cache/ImageManipulator. */
object AvatarImageManipulator {
    private const val MAX_SIDE = 1024

    suspend fun prepare(context: Context, uri: String): JsonObject = withContext(Dispatchers.IO) {
        val source = context.contentResolver.openInputStream(Uri.parse(uri))?.use { BitmapFactory.decodeStream(it) }
            ?: throw IllegalArgumentException("error_file")
        val scale = minOf(1f, MAX_SIDE.toFloat() / maxOf(source.width, source.height))
        val bitmap = if (scale < 1f) {
            Bitmap.createScaledBitmap(source, (source.width * scale).toInt().coerceAtLeast(1), (source.height * scale).toInt().coerceAtLeast(1), true)
        } else source
        val directory = File(context.cacheDir, "ImageManipulator").apply { mkdirs() }
        val file = File(directory, "${UUID.randomUUID()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        jsonObjectOf("uri" to Uri.fromFile(file).toString(), "width" to bitmap.width, "height" to bitmap.height)
    }
}
