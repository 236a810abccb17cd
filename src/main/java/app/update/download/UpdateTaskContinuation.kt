/*
 * Checks and downloads an app update, then hands the downloaded APK to the system installer, and
 * also resolves a playable media address from a server response. checkRelease must run first: it
 * checks the advertised release, then enqueues a DownloadManager job and stores the release JSON
 * and download id in prefs. installDownloadedApk later reads that saved release and needs the
 * download in the "ready" state. resolvePlayback registers the session, fetches a response,
 * optionally checks its revision and returns an absolute URL with an expiry time.
 */
package app.update.download

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import app.http.call.getStringOrDefault
import app.http.call.jsonObjectOf
import app.http.call.requireString
import app.media.PlaybackSource
import app.storage.Session
import app.tasks.RequestSession
import com.welrania.app.feature.learning.AppUpdateModule
import com.welrania.app.feature.learning.LearningTaskCoroutine
import com.welrania.app.feature.learning.PlayerModule
import java.time.Instant
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * Passes the same session and commit callback straight to the observer.
 */
internal suspend fun relayObserved(observer: ObservedRequestsRelay, requestSession: RequestSession, commit: suspend (RequestSession) -> Unit) = observer.observe(requestSession, commit)
internal suspend fun OfflineFileRegistry.loadOfflineEntry(session: Session, id: String) =
    open(session, id)

// Verifies the published release and starts (or reuses) its download.
internal suspend fun AppUpdateModule.checkRelease(id: String): JsonObject {
    val release = available()
    // A missing release, or one whose id differs from the requested id, fails with
    // IllegalStateException so the caller checks again.
    check(release != JsonNull && release.getStringOrDefault("id", "")==id){"APK release changed; check again"}
    // Only 36 characters of lowercase hex digits and hyphens pass, so uppercase ids are rejected.
    check(Pattern.compile("^[a-f0-9-]{36}$").matcher(id).matches()){"Invalid APK release"}
    check(release.getStringOrDefault("packageName","")==context.packageName){"APK signing certificate does not match this application"}
    // The release's certificate digest must be one of those read from the installed package info.
    val info = installed(); check(certificates(info).contains(release.getStringOrDefault("certificateSha256",""))){"APK signing certificate does not match this application"}
    // A download already recorded for this id in the ready, downloading or paused state is reused;
    // any other state, such as a failure, falls through to a fresh download.
    val status = status(); if(saved().getStringOrDefault("id", "")==id && status.getStringOrDefault("state","") in listOf("ready","downloading","paused")) return status
    // Earlier download state is cleared first, and the path must equal the exact endpoint for this
    // id before base is prefixed.
    clear(); val path = requireString("downloadPath", release); check(path=="/api/mobile-apks/$id/download"){"Invalid APK download address"}
    val request = DownloadManager.Request(Uri.parse(base+path)).setTitle("Example App ${release.getStringOrDefault("versionName","")}").setMimeType("application/vnd.android.package-archive").setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED).setDestinationInExternalFilesDir(context,null,"updates/$id.apk")
    // Storing the download id beside the release lets status() and installDownloadedApk find this
    // job later.
    prefs.edit().putString("release",release.toString()).putLong("downloadId",manager.enqueue(request)).apply(); return status()
}
// Launches the installer, or the unknown-sources settings screen when installs are not yet allowed.
internal suspend fun AppUpdateModule.installDownloadedApk(): JsonObject { val release=saved(); check(status().getStringOrDefault("state","")=="ready"){"APK download is not complete"}; val file=apk(release); withContext(Dispatchers.IO, LearningTaskCoroutine(file, xo.k.wrap(release), this, null, 2) as suspend CoroutineScope.() -> Unit); if(!context.packageManager.canRequestPackageInstalls())
{context.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${context.packageName}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)); return jsonObjectOf("permissionRequired" to true)}; val uri=FileProvider.getUriForFile(context,"${context.packageName}.files",file); context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri,"application/vnd.android.package-archive").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)); return jsonObjectOf("permissionRequired" to false) }
internal suspend fun PlayerModule.resolvePlayback(session: Session, input: JsonElement): PlaybackSource {
    graph.sessions.register(session); val response=graph.api.execute(input.getStringOrDefault("path","")); val revisionField=input.getStringOrDefault("revisionField","")
    // The check runs only when revisionField is given; the response field it names must equal the
    // input revision.
    if(revisionField.isNotBlank()) check(response.getStringOrDefault(input.getStringOrDefault("revisionField",""), "")==input.getStringOrDefault("revision", "")){"音频版本已更新，请重新打开素材"}
    // A relative URL gets the server prefix with trailing slashes trimmed, so server "S/" and url
    // "/a" give "S/a".
    val url=requireString(input.getStringOrDefault("urlField",""), response); val target=if(url.startsWith('/')) session.server.trimEnd('/')+url else url
    // Blank or missing expiresAt yields 0; otherwise Instant.parse needs ISO-8601 text and throws
    // on anything else.
    val expires=response.getStringOrDefault("expiresAt", "").ifBlank{null}?.let{Instant.parse(it).toEpochMilli()}?:0L
    return PlaybackSource(target,expires)
}
