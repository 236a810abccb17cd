package com.welrania.app.feature.learning

import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import java.io.File
import java.security.MessageDigest

import json.jsonFormat
import json.jsonObjectOf
import json.stringAt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.OkHttpClient

import app.update.download.checkRelease
import app.update.download.installDownloadedApk

// Native side of in-app APK updates. Every bridge call runs as a coroutine on the
// module scope and settles its promise when done.
class AppUpdateModule(@JvmField internal val context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {

  // A SupervisorJob so one failed call cannot cancel its siblings.
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

  /**
   * Serializes cancel, download and install, so clear() cannot run while another call is reading
   * the saved release.
   */
  @JvmField internal val mutex = Mutex()
  @JvmField internal val prefs: SharedPreferences = context.getSharedPreferences("apk-updates", Context.MODE_PRIVATE)
  @JvmField internal val manager: DownloadManager = context.getSystemService(DownloadManager::class.java)
  /**
   * A value of -1 means no download failure has been logged. clear() resets it.
   */
  @JvmField internal var loggedDownloadFailure = -1L
  @JvmField internal val http = OkHttpClient()
  @JvmField internal val base = System.getProperty("welrania.server", "https://app.example/").trimEnd('/')

  // Where the APK of the given release is kept.
  fun apk(row: JsonElement): File =
    File(context.getExternalFilesDir(null), "updates/${stringAt("id", row)}.apk")

  // The server's offer for this install (AppUpdateTask mode 0).
  @Suppress("UNCHECKED_CAST")
  internal suspend fun available(): JsonElement =
    withContext(Dispatchers.IO, AppUpdateTask(this, null, 0) as suspend CoroutineScope.() -> JsonElement)

  // SHA-256 fingerprints of the certificates that signed the given package.
  fun certificates(info: PackageInfo): Set<String> {
    // API 28 and later read signingInfo and older versions read signatures. This must match the
    // flag that installed() requests.
    val signers = (if (Build.VERSION.SDK_INT >= 28) {
      info.signingInfo?.apkContentsSigners
    } else {
      info.signatures
    }) ?: emptyArray<Signature>()
    // Each fingerprint is 64 lowercase hex characters, and identical certificates collapse into
    // one entry.
    return signers.map { signature ->
      MessageDigest.getInstance("SHA-256").digest(signature.toByteArray())
        .joinToString("") { "%02x".format(it) }
    }.toSet()
  }

  // Drops the pending download and all stored update state.
  fun clear() {
    val downloadId = prefs.getLong("downloadId", -1L)
    // The -1 default means no download id is stored, so remove() is only called with a real id.
    if (downloadId >= 0L) {
      manager.remove(downloadId)
    }
    loggedDownloadFailure = -1L
    // Wipes every key in the "apk-updates" file, not only "release" and "downloadId".
    prefs.edit().clear().apply()
  }

  fun device(): JsonObject {
    val info = installed()
    return jsonObjectOf(
      "packageName" to context.packageName,
      "versionName" to (info.versionName ?: ""),
      "versionCode" to version(info),
      "sdk" to Build.VERSION.SDK_INT,
      "abis" to JsonArray(Build.SUPPORTED_ABIS.map { JsonPrimitive(it) }),
    )
  }

  fun installed(): PackageInfo =
    context.packageManager.getPackageInfo(
      context.packageName,
      if (Build.VERSION.SDK_INT >= 28) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES,
    )

  /**
   * When nothing is stored, the "null" default parses to JSON null instead of failing.
   */
  fun saved(): JsonElement =
    jsonFormat.parseToJsonElement(prefs.getString("release", "null")!!)

  // The saved release's download state (AppUpdateTask mode 1).
  @Suppress("UNCHECKED_CAST")
  internal suspend fun status(): JsonObject =
    withContext(Dispatchers.IO, AppUpdateTask(this, null, 1) as suspend CoroutineScope.() -> JsonObject)

  /**
   * Below API 28 only the int versionCode exists, so it is widened to Long.
   */
  fun version(info: PackageInfo): Long =
    if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()

  @ReactMethod
  fun cancel(promise: Promise) = launch(promise, "cancel") {
    mutex.withLock {
      clear()
      "ok"
    }
  }

  @ReactMethod
  fun check(promise: Promise) {
    scope.launch { ApkUpdateRunner(promise, this@AppUpdateModule, "check") { UpdateStatusCollector(this@AppUpdateModule).collectAll() }.run() }
  }

  @ReactMethod
  fun download(id: String, promise: Promise) = launch(promise, "download") {
    mutex.withLock {
      checkRelease(id).toString()
    }
  }

  override fun getName(): String = "WelraNiaUpdates"

  @ReactMethod
  fun info(promise: Promise) {
    scope.launch { ApkUpdateRunner(promise, this@AppUpdateModule, "info") { UpdateStatusCollector(this@AppUpdateModule).collectDownloads() }.run() }
  }

  @ReactMethod
  fun install(promise: Promise) = launch(promise, "install") {
    mutex.withLock {
      installDownloadedApk().toString()
    }
  }

  override fun invalidate() {
    scope.cancel()
    // Cancelling the scope does not stop calls already running on OkHttp's
    // threads, so cancel those as well.
    http.dispatcher.cancelAll()
    super.invalidate()
  }

  // Runs the block on the module scope and settles the promise with its result;
  // a failure rejects the promise with the stage as its code.
  private fun launch(
    promise: Promise,
    stage: String,
    block: suspend () -> Any?,
  ) {
    scope.launch {
      try {
        // The block's result is passed to resolve as is. Any Exception rejects with the stage
        // name.
        promise.resolve(block())
      } catch (@Suppress("TooGenericExceptionCaught") error: Exception) {
        promise.reject(stage, error)
      }
    }
  }

  companion object {
    /** One byte as two lowercase hex digits. */
    @JvmStatic
    fun formatHexByte(value: Byte): String = "%02x".format(value)
  }
}
