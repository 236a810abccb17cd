/*
 * Handles the app-update flow, audio playback address resolution and image loading as suspending
 * helpers. downloadApk checks the offered release against this app's package and signing
 * certificates. It then either returns an active download for the same id or clears and enqueues a
 * new one, storing the release JSON and download id in module.prefs. installApk works from
 * module.saved() and module.status() and refuses unless the state is ready, so it must follow a
 * finished download. resolvePlaybackSource fetches asset detail and rejects stale revisions before
 * building a PlaybackSource.
 */
package com.welrania.app.feature.learning

import android.app.DownloadManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.welrania.app.api.getRequiredString
import com.welrania.app.api.getString
import com.welrania.app.api.jsonObjectOf
import app.media.PlaybackSource
import app.storage.Session
import expo.modules.interfaces.imageloader.ImageLoaderInterface
import java.security.MessageDigest
import java.time.Instant
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

suspend fun downloadApk(module: AppUpdateModule, id: String): JsonObject {
  val c = module.available()
  // The release must still be the one the caller asked for; JsonNull or a different id aborts
  // before anything is cleared.
  if (c == JsonNull.INSTANCE || c.getString("id", "") != id) error("APK release changed; check again")
  // Accepts exactly 36 lowercase hex digits or hyphens, so an uppercase id fails.
  if (!Pattern.compile("^[a-f0-9-]{36}$").matcher(id).matches()) error("Invalid APK release")
  val version = c.getString("versionName", "")
  if (c.getString("packageName", "") != module.context.packageName || c.getString("certificateSha256", "") !in module.certificates(module.installed()))
    error("APK signing certificate does not match this application")
  val current = module.status()
  // A repeat call for the same id while ready, downloading or paused returns the current status
  // without re-enqueueing; any other state falls through to clear and restart.
  if (module.saved().getString("id", "") == id && current.getString("state", "") in listOf("ready", "downloading", "paused")) return current
  module.clear()
  val path = getRequiredString("downloadPath", c)
  // Only the exact path for this id is accepted, so the address cannot point at another release.
  if (path != "/api/mobile-apks/$id/download") error("Invalid APK download address")
  val request = DownloadManager.Request(Uri.parse(module.base + path))
    .setTitle("WelraNia $version")
    .setMimeType("application/vnd.android.package-archive")
    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    .setDestinationInExternalFilesDir(module.context, null, "updates/$id.apk")
  // enqueue runs while building the edit, so the download id is saved alongside the release in a
  // single apply.
  module.prefs.edit().putString("release", c.toString()).putLong("downloadId", module.manager.enqueue(request)).apply()
  return module.status()
}

suspend fun installApk(module: AppUpdateModule): JsonObject {
  val release = module.saved(); val current = module.status()
  if (current.getString("state", "") != "ready") error("APK download is not complete")
  val file = module.apk(release)
  // Verifies the downloaded file off the main thread before handing it to the installer
  withContext(Dispatchers.IO) {
    // Reads the whole file into memory and hex-encodes each byte as two lowercase digits, so byte
    // 0x0a becomes "0a" and the saved hash must be lowercase.
    val digest = MessageDigest.getInstance("SHA-256").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
    if (digest != release.getString("sha256", "")) error("APK checksum does not match")
  }
  // Without install permission it opens the settings screen and returns permissionRequired true;
  // the caller has to call again after the user grants it.
  if (!module.context.packageManager.canRequestPackageInstalls()) {
    module.context.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${module.context.packageName}")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return jsonObjectOf("permissionRequired" to true)
  }
  val uri = FileProvider.getUriForFile(module.context, "${module.context.packageName}.files", file)
  // The read grant lets the installer open the content URI.
  module.context.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK))
  return jsonObjectOf("permissionRequired" to false)
}

suspend fun resolvePlaybackSource(module: PlayerModule, session: Session, asset: JsonElement): PlaybackSource {
  // The session stays set on the shared graph holder after this returns.
  module.graph.sessionHolder.set(session)
    val detail = module.graph.api.sendRequest(asset.getString("path", ""))
    // Checked only when revisionField is non-blank: the detail field it names must equal the
    // asset's revision.
    if (!asset.getString("revisionField", "").isBlank() && detail.getString(asset.getString("revisionField", ""), "") != asset.getString("revision", "")) error("音频版本已更新，请重新打开素材")
  if (!asset.getString("snapshotId", "").isBlank() && detail.getString("audioSnapshotId", "") != asset.getString("snapshotId", "")) error("音频版本已更新，请重新打开素材")
  // A relative url such as "/a.mp3" is joined to the server with its trailing slashes removed
  // first.
  var url = getRequiredString(asset.getString("urlField", ""), detail); if (url.startsWith('/')) url = pluralizeWord(session.server.trimEnd('/'), url)
  // A blank or missing expiresAt gives 0L; a non-blank value must parse as an ISO-8601 instant or
  // this throws.
  return PlaybackSource(url, detail.getString("expiresAt", "").takeUnless { it.isBlank() }?.let { Instant.parse(it).toEpochMilli() } ?: 0L)
}

suspend fun loadImage(host: GaldeDexContainer, uri: Uri): Any {
  // Fails when no loader is registered or it is not an ImageLoaderInterface.
  val loader = host.appContext().registry.modules[ImageLoaderInterface::class.java] as? ImageLoaderInterface
    ?: throw ModuleUnavailableException(3)
  // Bridges the callback-based image loader to a suspending call
  return suspendCancellableCoroutine { k ->
    loader.a(uri.toString(), object : ImageLoaderInterface.ResultListener {
      override fun onSuccess(bitmap: Bitmap) { k.resume(bitmap) }
      // A null cause is replaced with an IllegalStateException naming the uri.
      override fun onFailure(cause: Throwable?) { k.resumeWithException(cause ?: IllegalStateException("Could not load image $uri")) }
    })
  }
}

/**
 * Delegates to the runner without adding behaviour.
 */
suspend fun runTransform(runner: TransformRunner, target: TransformTarget, block: suspend (Any?) -> Any?): Any? = runner.transform(target, block)

suspend fun loadForSession(loader: SessionLoader, session: Session, value: String): Any? = loader.load(session, value)
