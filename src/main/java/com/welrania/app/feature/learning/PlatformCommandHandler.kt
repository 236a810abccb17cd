/*
 * Routes each named bridge command to a native service and returns the result as JSON text: the
 * literal "null", a value from `snapshot()`, or an encoded response. One `when` on the method name
 * reads fields from the command through the opt/require helpers. It calls into the session, api,
 * offline, controller, preference and sound services on `graph`, and moves blocking or heavy work
 * onto IO, Default or Main dispatchers. After many suspending steps the owner is checked again
 * with `requireActive` before results are stored or returned. Shared state on `AppModule` includes
 * the `streams` map of running streams and `preparedAppReview`, which `preparePlayReview` must
 * fill before `launchAppReview` can use it.
 */
package com.welrania.app.feature.learning

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.HapticFeedbackConstants
import android.webkit.CookieManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.os.LocaleListCompat
import api.BridgeRequestException
import api.asJsonObject
import api.jsonObjectOf
import api.optArray
import api.optBoolean
import api.optDouble
import api.optElement
import api.optLong
import api.optString
import api.requireString
import api.stringOr
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.welrania.app.core.playback.ImportedVideoCover
import com.welrania.app.core.storage.SyncWorker
import java.io.File
import java.net.URI
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import platform.AppLanguage
import platform.CrashReporter
import platform.RuntimePolicy
import app.storage.Session

/**
 * Every branch returns a string that is already JSON text, so callers can pass it on without
 * encoding it again. Failures surface as thrown exceptions, including an unknown method name.
 * `epoch` is used only by the `publicJson` and `readerAudio` branches.
 */
public suspend fun AppModule.handlePlatformCommand(
    method: String,
    command: JsonElement,
    owner: Session,
    epoch: String,
): String {
    return when (method) {
        "refreshProfile" -> {
            val sessions = graph.sessions
            // The fetch runs before the ownership check, so a profile that arrives after the
            // session changed fails at `requireActive` and is never written by `setProfile`.
            val response = graph.api.request("/api/me/profile")
            sessions.requireActive(owner)
            sessions.setProfile(response)
            snapshot()
        }
        "acceptSession" -> {
            accept(command.optElement("result"))
            snapshot()
        }
        "clearSession" -> {
            // Playback stops first. `forget` runs before `clear`, and per-account offline and
            // account data is erased only when forgetting an owner that has a non-blank account
            // id, using its `storageKey`.
            graph.controller.stopPlayback()
            if (command.optBoolean("forget")) graph.sessions.forget()
            graph.sessions.clear()
            if (command.optBoolean("forget") && owner.accountId.isNotBlank()) {
                graph.offline.clear(owner.storageKey)
                graph.accountStore.clear(owner.storageKey)
            }
            snapshot()
        }
        "navigate" -> {
            emit("navigation", command.optString("route"))
            "null"
        }
        "networkState" -> jsonObjectOf("connected" to graph.offline.isConnected()).toString()
        "store" -> {
            // The owner is checked both before the store work and again after it, because the work
            // suspends on IO and the session may end in between.
            graph.sessions.requireActive(owner)
            val scope = command.requireString("scope")
            // `cancelSync` runs on IO. `sync` either runs the worker now or enqueues it, depending
            // on `immediate`. Any other action, including `commit`, goes to `executeStore`.
            val result: JsonElement = when (command.optString("action")) {
                "cancelSync" -> {
                    withContext(Dispatchers.IO) { SyncWorker.cancel(context, scope) }
                    JsonNull
                }
                "watch" -> {
                    watchStorage(owner, command.optArray("scopes"))
                    JsonNull
                }
                "sync" -> {
                    if (command.optBoolean("immediate")) SyncWorker.runNow(context, scope) else SyncWorker.enqueue(context, scope)
                    JsonNull
                }
                else -> withContext(Dispatchers.IO) { executeStore(scope, command) }
            }
            // The commit rule needs the result to equal the boolean `true` exactly, so a `false`
            // or object result never enqueues. The follow-up sync is keyed by `owner.userKey()`,
            // not by the scope.
            graph.sessions.requireActive(owner)
            // A successful non-deferred commit with operations schedules a sync for the user.
            if (
                command.optString("action") == "commit" &&
                !command.optBoolean("deferSync") &&
                command.optArray("operations").isNotEmpty() &&
                result == JsonPrimitive(true)
            ) SyncWorker.enqueue(context, owner.userKey())
            withContext(Dispatchers.Default) { result.toString() }
        }
        "saveFile" -> {
            // Rejects names with either slash separator before saving. A missing filename passes
            // this check but then fails at `requireString` below.
            require(!command.optString("filename").contains('/') && !command.optString("filename").contains('\\'))
            // The trailing lambda hands `saveFile` the ownership check so it can run it itself. A
            // null result becomes the JSON text "null".
            val saved = saveFile(
                context,
                command.requireString("filename"),
                command.optString("content"),
                command.requireString("mime"),
                command.optBoolean("html"),
                command.optString("encoding") == "base64",
            ) { graph.sessions.requireActive(owner) }
            if (saved != null) {
                jsonObjectOf("path" to saved.path, "uri" to saved.uri, "name" to saved.name, "mime" to saved.mime).toString()
            } else "null"
        }
        "downloadImportedVideoCover" -> {
            // Round-tripping through `UUID` means only a well-formed id can reach the remote path
            // and the local file name. An existing local file is reused without downloading again.
            val fileId = UUID.fromString(command.requireString("fileId")).toString()
            val file = ImportedVideoCover.remoteFile(context, owner.userId, fileId)
            if (!file.isFile) graph.api.downloadFile("/api/files/$fileId", file, owner)
            JsonPrimitive(Uri.fromFile(file).toString()).toString()
        }
        "readerFile" -> {
            // Both paths are canonicalized, so "..", "." and symlinks are resolved before
            // comparing. For example, "files/reader/../x.epub" resolves outside the root and is
            // refused.
            val root = File(context.filesDir, "reader").canonicalFile
            val file = File(command.requireString("path")).canonicalFile
            val cover = command.optString("action") in setOf("cover", "uploadCover")
            // `Path.startsWith` compares whole components, so a sibling such as "reader2" does not
            // count as inside "reader". Cover actions accept only jpg, and the other actions
            // accept only the listed book extensions, compared in lowercase.
            require(
                file.toPath().startsWith(root.toPath()) &&
                    file.extension.lowercase(Locale.ROOT) in (if (cover) setOf("jpg") else setOf("epub", "mobi", "txt", "azw3", "pdf")),
            )
            when (command.requireString("action")) {
                "upload" -> {
                    // The size cap comes from `maxReaderUploadBytes(file)`, so it can differ by
                    // file.
                    require(file.isFile && file.length() <= maxReaderUploadBytes(file))
                    graph.api.upload("/api/books/upload", file.name, file, mapOf("title" to command.requireString("title")), owner).toString()
                }
                "uploadCover" -> {
                    // 5_242_880 bytes is 5 × 1024 × 1024, a 5 MiB cap for cover images.
                    require(file.isFile && file.length() <= 5_242_880L)
                    graph.api.upload("/api/books/cover", file.name, file, session = owner, mediaType = "image/jpeg").toString()
                }
                "cover", "download" -> {
                    // A blank checksum is passed as null rather than as an empty string.
                    graph.api.downloadReaderFile(
                        command.requireString("fileId"),
                        owner,
                        file,
                        command.optString("checksum").takeUnless { it.isBlank() },
                    )
                    jsonObjectOf("path" to file.absolutePath).toString()
                }
                else -> error("Unsupported reader file operation")
            }
        }
        "importedVideoCover" -> JsonPrimitive(
            ImportedVideoCover.read(context, command.requireString("reference"), command.optBoolean("preview")),
        ).toString()
        "importedFolderList" -> importedMediaPicker.list(command.optString("directory"), command.optBoolean("silent")).toString()
        "importedVideoPick" -> importedMediaPicker.pick(command.optString("directory"), command.optBoolean("subtitlesOnly")).toString()
        "importedSubtitleRead" -> withContext(Dispatchers.IO) { importedMediaPicker.readSubtitle(command) }
        "uploadImportedVideoCover" -> {
            // The id is parsed as a UUID before it is placed into the upload path.
            val ticket = UUID.fromString(command.requireString("id")).toString()
            val uri = Uri.parse(command.requireString("uri"))
            val file = File(requireNotNull(uri.path)).canonicalFile
            // The file must be a `file:` URI sitting directly in the cover cache directory, not in
            // a subfolder. It must be named with the "local-" prefix and end in png or webp. The
            // extension also sets the media type, so "local-a.webp" is sent as "cover.webp" with
            // type "image/webp".
            require(
                uri.scheme == "file" &&
                    file.parentFile == ImportedVideoCover.cache(context).canonicalFile &&
                    file.name.startsWith("local-") &&
                    file.extension in setOf("png", "webp") &&
                    file.isFile,
            )
            graph.api.upload(
                "/api/learning-footprints/importedVideo/$ticket/cover",
                "cover.${file.extension}",
                file,
                session = owner,
                mediaType = "image/${file.extension}",
            ).toString()
        }
        "publicJson" -> withContext(Dispatchers.IO) { readPublicJson(command, epoch, owner) }
        "scriptEvaluate" -> {
            // Script evaluation runs on the main thread. The owner is checked only after it
            // finishes.
            val result = withContext(Dispatchers.Main.immediate) { evaluateScript(context, command) }
            graph.sessions.requireActive(owner)
            result.toString()
        }
        "textActions" -> withContext(Dispatchers.IO, InstalledAppsContinuation(this, null, 1) as suspend CoroutineScope.() -> String)
        "openTextAction" -> {
            // Without a foreground activity, the request fails with the bridge error code shown.
            val currentActivity = context.currentActivity ?: error("NATIVE_REQUEST_INVALID")
            openTextAction(currentActivity, command.requireString("id"), command.requireString("text"))
            "null"
        }
        "digests" -> withContext(Dispatchers.Default) { digests(command) }
        "digest" -> withContext(Dispatchers.Default) { digest(command) }
        "wordSegments" -> withContext(Dispatchers.Default) { wordSegments(command) }
        "appReviewInstallTime" -> withContext(Dispatchers.IO, InstalledAppsContinuation(this, null, 0) as suspend CoroutineScope.() -> String)
        "rememberLogin" -> {
            graph.sessions.rememberLogin(command.optString("email"), command.optString("password"))
            "null"
        }
        "savedLogin" -> {
            val saved = graph.sessions.savedLogin()
            jsonObjectOf("email" to saved.email, "password" to saved.password).toString()
        }
        "api" -> {
            // Only paths under "/api/" are forwarded.
            require(command.optString("path").startsWith("/api/"))
            val api = graph.api
            val path = command.optString("path")
            val requestMethod = command.stringOr("method", "GET")
            // A JSON null body is replaced with an empty object. Blank idempotency, revision and
            // offline ids become null, and an offline id is first mapped to its server id through
            // the offline store.
            val body = command.optElement("body").let { if (it == JsonNull) jsonObjectOf() else it }
            val idempotency = command.optString("idempotency").takeUnless { it.isBlank() }
            val revision = command.optString("revision").takeUnless { it.isBlank() }
            val serverId = command.optString("offlineId").takeUnless { it.isBlank() }?.let { graph.offline.serverId(owner, it) }
            // A blank locale falls back to the language currently applied in the app.
            val locale = command.optString("locale").ifBlank { AppLanguage.loadApplied(context) }
            val response = api.request(path, requestMethod, body, idempotency, revision, locale = locale, offlineDownload = serverId)
            graph.sessions.requireActive(owner)
            // Profile handling compares the path without its query, so a GET of
            // "/api/me/profile?x=1" also updates the stored profile. It does this only after the
            // owner check passes.
            if (command.stringOr("method", "GET") == "GET" && command.optString("path").substringBefore('?') == "/api/me/profile") {
                graph.sessions.updateProfile(owner, response)
            }
            withContext(Dispatchers.Default) { response.toString() }
        }
        "stream" -> {
            // Paths must stay under "/api/" with no ".." before the query. A request id already in
            // use is rejected before anything is registered.
            val requestId = command.requireString("requestId")
            val path = command.requireString("path")
            require(path.startsWith("/api/") && !path.substringBefore('?').contains(".."))
            require(!streams.containsKey(requestId))
            // Registered with the owning session so that cancelStream can stop this job.
            streams[requestId] = owner.sessionId to coroutineContext.job
            try {
                // The whole stream is limited to 75 seconds. Each frame re-checks ownership and is
                // emitted as a "streamFrame" event tagged with the request id.
                withTimeout(75_000L) {
                    graph.api.stream(path, command.optElement("body").asJsonObject(), null) { frame: JsonElement ->
                        graph.sessions.requireActive(owner)
                        emit("streamFrame", jsonObjectOf("requestId" to requestId, "data" to frame).toString())
                    }
                }
                graph.sessions.requireActive(owner)
            } finally {
                // The entry is removed on success, timeout, cancellation or error alike, so the
                // same id can be reused afterwards.
                streams.remove(requestId)
            }
            "null"
        }
        "cancelStream" -> {
            // A stream is cancelled only when it is registered under the same session id as the
            // caller. Unknown ids or ids held by another session do nothing.
            streams[command.optString("requestId")]?.takeIf { it.first == owner.sessionId }?.second?.cancel()
            "null"
        }
        "streamFrames" -> {
            // Unlike `stream`, this collects every frame in memory with no timeout and returns
            // them together as one JSON array. It also passes the mapped offline server id.
            val frames = ArrayList<JsonElement>()
            require(command.optString("path").startsWith("/api/") && !command.optString("path").substringBefore('?').contains(".."))
            val serverId = command.optString("offlineId").takeUnless { it.isBlank() }?.let { graph.offline.serverId(owner, it) }
            graph.api.stream(command.optString("path"), command.optElement("body").asJsonObject(), serverId) { frame: JsonElement ->
                graph.sessions.requireActive(owner)
                frames += frame
            }
            withContext(Dispatchers.Default) { JsonArray(frames).toString() }
        }
        "offline" -> graph.offline.handle(command, owner).toString()
        "exportDiagnostics" -> {
            // The diagnostics file is exported first, then ownership is checked, then the file is
            // offered for sharing.
            val path = CrashReporter.export(context, command.optString("runtime"), command.optString("updateId"))
            graph.sessions.requireActive(owner)
            presentFile(context, path, true)
            "null"
        }
        "runtimePolicy" -> {
            // The stored policy is updated before the api client reloads it, so the reload sees
            // the new values.
            RuntimePolicy.get(context).update(command.jsonObject)
            graph.api.reloadPolicy()
            "null"
        }
        "openPayment" -> {
            val uri = Uri.parse(command.requireString("url"))
            val host = uri.host ?: ""
            // Web payment links must be https with a host that exactly matches, or is a subdomain
            // of, one of the listed domains. The only other accepted form is the custom-scheme
            // link to host "platformapi" with path "/startapp".
            val web = uri.scheme == "https" && (
                host == "zpayz.cn" || host.endsWith(".zpayz.cn") ||
                    host == "z-pay.cn" || host.endsWith(".z-pay.cn") ||
                    host == "alipay.com" || host.endsWith(".alipay.com")
                )
            val alipay = uri.scheme == "alipays" && host == "platformapi" && uri.path == "/startapp"
            // This reads as "(neither form) or user info present". So a link of an allowed form
            // that carries credentials before the host, such as "user@host", is still refused.
            if (!web && !alipay || uri.userInfo != null) throw IllegalArgumentException("Invalid payment URL")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Only the custom-scheme link is pinned to the fixed app package. Web links may open
            // in any handler.
            if (alipay) intent.setPackage("com.eg.android.AlipayGphone")
            try {
                requireNotNull(context.currentActivity).startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // A missing handler becomes a bridge error with code PAYMENT_APP_UNAVAILABLE and a
                // user-facing message.
                throw BridgeRequestException(
                    0,
                    "PAYMENT_APP_UNAVAILABLE",
                    "\u8bf7\u5b89\u88c5\u652f\u4ed8\u5b9d\uff0c\u6216\u4f7f\u7528\u53e6\u4e00\u53f0\u8bbe\u5907\u626b\u7801\u652f\u4ed8",
                )
            }
            "null"
        }
        "openPaymentApp" -> {
            // A missing launch intent means the package is not installed, and the same bridge
            // error code is raised.
            val launchIntent = context.packageManager.getLaunchIntentForPackage("com.eg.android.AlipayGphone")
                ?: throw BridgeRequestException(0, "PAYMENT_APP_UNAVAILABLE", "\u8bf7\u5148\u5b89\u88c5\u652f\u4ed8\u5b9d")
            requireNotNull(context.currentActivity).startActivity(launchIntent)
            "null"
        }
        "savePaymentQr" -> context.savePaymentQr(command.requireString("dataUrl")).toString()
        "openBrowser" -> {
            // Only https URLs open in a Custom Tab. A malformed URL makes `URI` throw before
            // anything is launched.
            require(URI(command.optString("url")).scheme == "https")
            val customTabsIntent = CustomTabsIntent.Builder().build()
            val currentActivity = requireNotNull(context.currentActivity)
            customTabsIntent.launchUrl(currentActivity, Uri.parse(command.optString("url")))
            "null"
        }
        "consumeShare" -> {
            // The shared text is cleared only if it still equals what the page consumed, so a
            // newer share that arrived in between is kept.
            if (graph.sharedText.value == command.optString("text")) graph.sharedText.value = null
            "null"
        }
        "preference" -> {
            val key = command.optString("key")
            // A non-blank locale is normalized, and values that normalize to null fail with
            // "error_general". A blank locale is applied as an empty tag list, and the raw value
            // is saved.
            val value = if (key == "locale" && command.optString("value").isNotBlank()) {
                AppLanguage.normalize(command.optString("value")) ?: throw IllegalArgumentException("error_general")
            } else command.optString("value")
            if (key == "locale") AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(value))
            graph.preferences.save(key, value)
            snapshot()
        }
        "pausePlayback" -> {
            graph.controller.setPlaying(false)
            "null"
        }
        "backgroundPlaybackPolicy" -> {
            // Stores the time until which background playback is allowed.
            graph.controller.backgroundPlaybackUntil.value = command.optLong("enabledUntil")
            "null"
        }
        "mediaPanelTarget" -> (
            if (graph.controller.readerAudio.active) graph.controller.readerAudio.panelTarget()
            else graph.controller.player.panelTarget()
            ).toString()
        "speak" -> {
            val request = command.optString("requestId")
            try {
                // The end callback exists only when a request id was given, and progress events
                // only when `trackPlayback` is set. Both are tagged with that id.
                graph.controller.speak(
                    command,
                    if (request.isBlank()) null else {
                        { emit("speechEnd", jsonObjectOf("requestId" to request).toString()) }
                    },
                    if (command.optBoolean("trackPlayback")) { charIndex: Int ->
                        emit("speechProgress", jsonObjectOf("requestId" to request, "charIndex" to charIndex).toString())
                    } else null,
                )
                "null"
            } catch (e: CancellationException) {
                // Cancellation during speech is swallowed and answered with "null", but only after
                // ownership is checked again.
                graph.sessions.requireActive(owner)
                "null"
            }
        }
        "prepareAvatar" -> AvatarImageManipulator.prepare(context, command.requireString("uri")).toString()
        "uploadAvatar" -> {
            val uri = Uri.parse(command.requireString("uri"))
            val file = File(requireNotNull(uri.path)).canonicalFile
            val root = File(context.cacheDir, "ImageManipulator").canonicalFile
            // The file must sit directly in the ImageManipulator cache folder and hold between 1
            // and 20_971_520 bytes (20 × 1024 × 1024). Empty files are refused.
            require(uri.scheme == "file" && file.parentFile == root && file.isFile && file.length() in 1L..20_971_520L)
            graph.api.upload("/api/me/avatar", "avatar.jpg", file, session = owner, mediaType = "image/jpeg").toString()
        }
        "openGooglePlayReview" -> {
            val currentActivity = requireNotNull(context.currentActivity)
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=com.welrania.app&showAllReviews=true")
            try {
                // Tries the store app package first.
                currentActivity.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage("com.android.vending"))
            } catch (e: RuntimeException) {
                // Only "not found" and security failures fall back. Any other runtime error is
                // rethrown.
                if (e !is ActivityNotFoundException && e !is SecurityException) throw e
                // Without the Play Store app, open the page in any browser.
                val browser = Intent(Intent.ACTION_VIEW, Uri.parse("https:")).addCategory(Intent.CATEGORY_BROWSABLE)
                // The selector limits the choice to apps that handle browsable https links, while
                // the intent still carries the store page URL.
                currentActivity.startActivity(Intent(Intent.ACTION_VIEW, uri).apply { selector = browser })
            }
            "null"
        }
        "preparePlayReview" -> {
            // Cleared up front so that a failed or cancelled preparation never leaves an older
            // review object behind.
            preparedAppReview = null
            val manager = ReviewManagerFactory.create(context)
            // The completion listener resumes with the review info on success and with null on
            // failure, so the page receives "true" or "false".
            val reviewInfo = suspendCancellableCoroutine<ReviewInfo?> { continuation ->
                manager.requestReviewFlow().addOnCompleteListener { task ->
                    continuation.resume(if (task.isSuccessful) task.result else null)
                }
            }
            graph.sessions.requireActive(owner)
            if (reviewInfo != null) preparedAppReview = manager to reviewInfo
            (reviewInfo != null).toString()
        }
        "launchAppReview" -> {
            // The pair is read and cleared together, so each prepared review can launch at most
            // once. It is silently dropped when no activity has window focus.
            val prepared = preparedAppReview
            preparedAppReview = null
            val currentActivity = context.currentActivity
            if (prepared != null && currentActivity != null && currentActivity.hasWindowFocus()) prepared.first.launchReviewFlow(currentActivity, prepared.second)
            "null"
        }
        "feedback" -> {
            // Steps run in order: interrupt playback, then haptic, then sound.
            if (command.optBoolean("interrupt")) graph.controller.stopPlayback()
            if (command.optBoolean("haptic")) {
                context.currentActivity?.window?.decorView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            if (command.optString("uri").isNotEmpty()) {
                // The sound loads synchronously, and ownership is checked before it plays. The
                // volume is narrowed from double to float.
                val soundId = graph.sounds.loadSync(command.optString("uri"))
                graph.sessions.requireActive(owner)
                graph.sounds.play(soundId, command.optDouble("volume").toFloat())
            }
            "null"
        }
        "stopSpeech" -> {
            graph.controller.stopSpeech()
            "null"
        }
        "haptic" -> {
            val values = graph.preferences.values.first()
            // Haptics are off only when the preference is exactly "false". A missing value leaves
            // them on.
            if (values["haptics"] != "false") {
                // A positive `durationMs` gives a one-shot vibration of that length at default
                // amplitude. Otherwise `kind` picks a view haptic: "tap" maps to CLOCK_TICK,
                // "selection" to KEYBOARD_TAP, and anything else to VIRTUAL_KEY.
                if (command.optLong("durationMs") > 0L) {
                    context.getSystemService(Vibrator::class.java)?.vibrate(
                        VibrationEffect.createOneShot(command.optLong("durationMs"), VibrationEffect.DEFAULT_AMPLITUDE),
                    )
                } else {
                    val code = when (command.optString("kind")) {
                        "tap" -> HapticFeedbackConstants.CLOCK_TICK
                        "selection" -> HapticFeedbackConstants.KEYBOARD_TAP
                        else -> HapticFeedbackConstants.VIRTUAL_KEY
                    }
                    context.currentActivity?.window?.decorView?.performHapticFeedback(code)
                }
            }
            "null"
        }
        "languageNames" -> {
            val locale = Locale.forLanguageTag(command.requireString("locale"))
            // Each tag is named in the requested display locale; for example, "fr" shown in "en"
            // gives "French". Duplicate tags collapse into a single key.
            JsonObject(command.optArray("languages").associate { language ->
                val tag = language.jsonPrimitive.content
                tag to JsonPrimitive(Locale.forLanguageTag(tag).getDisplayName(locale))
            }).toString()
        }
        "youtubeCookies" -> {
            // The URL defaults to the site root. It must be https, carry no user info, and its
            // host must be the listed domain or one of its subdomains.
            val url = command.stringOr("url", "https://www.youtube.com/")
            val cookieUri = Uri.parse(url)
            val cookieHost = (cookieUri.host ?: "").lowercase(Locale.ROOT)
            require(
                cookieUri.scheme == "https" &&
                    cookieUri.userInfo == null &&
                    (cookieHost == "youtube.com" || cookieHost.endsWith(".youtube.com")),
            )
            // Cookies are read only when `useCookies` is set. Otherwise the reply is an empty JSON
            // string.
            var cookies = ""
            if (command.optBoolean("useCookies")) {
                CookieManager.getInstance().getCookie(url)?.let { cookies = it }
            }
            JsonPrimitive(cookies).toString()
        }
        "uuid" -> JsonPrimitive(UUID.randomUUID().toString()).toString()
        "readerPrepare" -> {
            handleReaderPrepareCommand(context, command.requireString("assets"), command.requireString("scopeKey"))
            "null"
        }
        "presentFile" -> {
            val mode = command.requireString("mode")
            // Only "open" and "share" are accepted. Share mode is passed to `presentFile` as
            // `true`.
            if (mode != "open" && mode != "share") throw IllegalArgumentException("error_file")
            presentFile(context, command.requireString("uri"), mode == "share")
            "null"
        }
        "readerAudio" -> graph.controller.readerAudio.handle(epoch, command).toString()
        else -> error("Unknown platform command: $method")
    }
}
