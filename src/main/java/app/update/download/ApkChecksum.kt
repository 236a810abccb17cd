package app.update.download

import app.http.call.getStringOrDefault
import java.io.File
import java.security.MessageDigest
import kotlinx.serialization.json.JsonElement

/**
 * Checks the downloaded APK before it goes to the installer: its SHA-256, as lowercase hex, must be
 * the release's "sha256".
 */
internal fun installApk(file: File, release: JsonElement) {
    val digest = MessageDigest.getInstance("SHA-256")
    file.inputStream().use { input ->
        val buffer = ByteArray(65536)
        while (true) {
            val n = input.read(buffer)
            if (n < 0) break
            digest.update(buffer, 0, n)
        }
    }
    val hex = digest.digest().joinToString("") { "%02x".format(it) }
    check(hex == release.getStringOrDefault("sha256", "")) { "APK checksum does not match" }
}
