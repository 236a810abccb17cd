package app.offline

import android.content.Context
import android.net.Uri
import android.util.AtomicFile
import android.util.Base64
import app.http.call.ApiException
import app.storage.Session
import app.storage.SessionStore
import java.io.File
import java.io.FileNotFoundException
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * The downloaded offline packages as the player reads them: a file of a package is handed out
 * only for the package's own learning scope, under a valid signed permit for this device, and
 * only from the package's own directory. The downloads themselves are the offline store's
 * (files/offline/<task id>/, with its transfer.json record).
 */
class OfflinePackages(context: Context, private val sessionStore: SessionStore) {
    private val directory = File(context.filesDir, "offline")

    /** The same device id the offline store generates once and keeps. */
    private val deviceId: String = context.getSharedPreferences("offline-platform", Context.MODE_PRIVATE).let { preferences ->
        preferences.getString("device", null) ?: UUID.randomUUID().toString().also { preferences.edit().putString("device", it).apply() }
    }

    /** The file [localUrl] (a file: URL) of package [packageId], checked as described above. */
    fun resolveFile(session: Session, packageId: String, localUrl: String): File {
        val record = readTransferRecord(packageId)
        sessionStore.ensureCurrent(session)
        if (record.text("scope") != session.scopeKey()) error("Learning context changed")
        verifyPermit(session, record)
        val path = requireNotNull(Uri.parse(localUrl).also { require(it.scheme == "file") }.path).let(::File).canonicalFile
        val valid = path.parentFile == taskDirectory(packageId).canonicalFile && path.isFile && !path.name.endsWith(".part")
        require(valid)
        return path
    }

    private fun verifyPermit(session: Session, record: JsonObject) {
        val permit = record["permit"] as? JsonObject ?: JsonObject(emptyMap())
        val payload = permit.text("payload")
        if (payload.isBlank()) throw ApiException(403, "OFFLINE_AUTH_REQUIRED", "offline_auth_required")
        val publicKey = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(Base64.decode(permit.text("publicKey"), Base64.DEFAULT)))
        val verifier = Signature.getInstance("SHA256withECDSA")
        verifier.initVerify(publicKey)
        verifier.update(payload.toByteArray(Charsets.UTF_8))
        check(verifier.verify(Base64.decode(permit.text("signature"), Base64.DEFAULT)))
        val body = Json.parseToJsonElement(payload)
        val valid = body.text("userId") == session.userId &&
            body.text("pairId") == session.pairId &&
            body.text("deviceId") == deviceId &&
            body.text("requestId") == record.text("requestId") &&
            body.text("kind") == record.text("kind") &&
            body.text("sourceId") == record.text("sourceId")
        check(valid)
    }

    private fun readTransferRecord(packageId: String): JsonObject {
        val bytes = try {
            AtomicFile(File(taskDirectory(packageId), "transfer.json")).readFully()
        } catch (e: FileNotFoundException) {
            // A missing record is reported as a 404 instead of an I/O error.
            throw ApiException(404, "OFFLINE_MISSING", "offline_missing")
        }
        return Json.parseToJsonElement(String(bytes, Charsets.UTF_8)).jsonObject
    }

    private fun taskDirectory(packageId: String): File {
        // Exactly 64 lowercase hex characters, so the id can hold no path separator or "..".
        require(Regex("[0-9a-f]{64}").matches(packageId))
        return File(directory, packageId)
    }

    private fun JsonElement.text(key: String): String =
        ((this as? JsonObject)?.get(key) as? JsonPrimitive)?.takeIf { it.isString }?.content ?: ""
}
