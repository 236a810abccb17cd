/*
 * Exercises the offline downloader's asset fetch against a local HTTP server, using a signed-in
 * session, a faked internet connection and faked free space. The test writes the task's
 * transfer.json by hand, including a permit whose EC signature covers the user, pair, device and
 * request. It then registers the task and downloads one 300,000-byte media file. Finally it checks
 * that the stored copy matches byte for byte, that the record lists the size and that no .part
 * file remains.
 */
package app.bridge

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64
import app.storage.Session
import com.welrania.app.app.WelraNiaApplication
import java.io.File
import java.security.KeyPairGenerator
import java.security.Signature
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowStatFs
import server.LocalServer

@RunWith(RobolectricTestRunner::class)
class OfflineAssetDownloadTest {
    /** A registered run with a permit that passes the signature check fetches an asset over HTTP and lists it in the record. */
    @Test
    fun assetIsFetchedIntoTheTaskDirectoryAndListed() {
        host.AndroidKeyStoreHost.install()
        LocalServer.start().use { server ->
            val app = RuntimeEnvironment.getApplication() as WelraNiaApplication
            val connectivity = app.getSystemService(ConnectivityManager::class.java)
            // A fresh capabilities object has no capabilities, so INTERNET is added before it is
            // bound to the active network.
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
            val tokens = server.signIn("assets@example.org")
            val sessions = app.component.sessionStore
            // Saving the signed-in tokens makes sessionStore.state hold the session whose userId,
            // pairId and scopeKey are used by the permit and record below.
            sessions.saveSession(Session(tokens.getString("accessToken"), tokens.getString("refreshToken"), tokens.getString("userId"), "", "", "", 0L, Session.defaultServer(), "", xo.t_2.INSTANCE), true)
            val session = sessions.state.value
            val store = app.component.offlineDownloader

            // A permit signed for this user, pair, device and request.
            val keys = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
            // The payload carries the same requestId, kind and sourceId as the record written
            // below, plus the session's ids and the downloader's deviceId.
            val payload = JSONObject().put("userId", session.userId).put("pairId", session.pairId).put("deviceId", store.deviceId)
                .put("requestId", "req-1").put("kind", "course").put("sourceId", "c-1").toString()
            // The signature covers the exact bytes of the payload string, and the permit stores
            // that same string, so the two must not diverge.
            val signature = Signature.getInstance("SHA256withECDSA").apply { initSign(keys.private); update(payload.toByteArray()) }.sign()
            val permit = JSONObject().put("payload", payload)
                .put("publicKey", Base64.encodeToString(keys.public.encoded, Base64.NO_WRAP))
                .put("signature", Base64.encodeToString(signature, Base64.NO_WRAP))
            // A 64-character task id made of repeated "cd"; the task directory is named after it.
            val id = "cd".repeat(32)
            val directory = File(app.filesDir, "offline/$id").apply { mkdirs() }
            // Gives the offline folder 1000 total, free and available blocks, so the free-space
            // query has a value to return.
            ShadowStatFs.registerStats(directory.parentFile!!, 1000, 1000, 1000)
            File(directory, "transfer.json").writeText(
                JSONObject().put("scope", session.scopeKey()).put("requestId", "req-1").put("kind", "course").put("sourceId", "c-1")
                    .put("permit", permit)
                    .put("runtimePolicy", JSONObject().put("networkCheckMs", 0).put("minFreeBytes", 0).put("progressIntervalMs", 0)).toString(),
            )
            // Bytes cycle through 0..250 (index % 251, so byte 251 is 0 again), which means a
            // shifted or truncated copy would not compare equal.
            val media = File(app.cacheDir, "lesson.mp4").apply { writeBytes(ByteArray(300_000) { (it % 251).toByte() }) }
            val url = server.addMedia("lesson.mp4", media)

            // The task is registered under run-1 before downloadAsset, and the asset below names
            // the same runId.
            store.registerTask(session, id, "run-1")
            val asset = JsonObject(mapOf("key" to JsonPrimitive("video"), "url" to JsonPrimitive(url), "extension" to JsonPrimitive("mp4"), "runId" to JsonPrimitive("run-1")))
            // downloadAsset suspends, so runBlocking waits for it. The result is a JSON object
            // holding the stored file's uri.
            val result = runBlocking { store.downloadAsset(session, id, asset) }.jsonObject

            // The uri's path locates the stored copy on disk so its bytes can be compared.
            val stored = File(android.net.Uri.parse(result["uri"]!!.jsonPrimitive.content).path!!)
            assertEquals(media.readBytes().toList(), stored.readBytes().toList())
            val record = Json.parseToJsonElement(File(directory, "transfer.json").readText()).jsonObject
            // The size is stored as a JSON value whose content is "300000", matching the 300_000
            // bytes written.
            assertEquals("300000", record["assets"]!!.jsonObject["video"]!!.jsonObject["bytes"]!!.jsonPrimitive.content)
            // No file with the stored name plus ".part" may be left beside the copy once the
            // download has succeeded.
            assertFalse(File(directory, stored.name + ".part").exists())
        }
    }
}
