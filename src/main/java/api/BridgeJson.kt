package api

import app.http.call.JsonHelpers
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull

// The bridge handlers' JSON helpers (package api: AppModule's platform commands, the error
// reporter, the offline bridge), on the shared helpers in app.http.call.JsonHelpers.

fun jsonObjectOf(vararg fields: Pair<String, Any?>): JsonObject = JsonHelpers.jsonObjectOf(*fields)

/** The member [key] of [element], or JsonNull when absent. */
fun jsonObject(key: String, element: JsonElement): JsonElement = JsonHelpers.getObject(key, element)

/** The text under [key]; "" when missing, JSON null, an object or an array. */
fun JsonElement.optString(key: String): String = JsonHelpers.getStringOrDefault(this, key, "")

/** The text under [key], or [default] when missing or no text. */
fun JsonElement.stringOr(key: String, default: String): String = JsonHelpers.getStringOrDefault(this, key, default)

fun JsonElement.getJsonString(key: String, default: String): String = JsonHelpers.getStringOrDefault(this, key, default)

/** The text under [key]; a missing, null or blank value fails. */
fun JsonElement.requireString(key: String): String = JsonHelpers.requireString(key, this)

/** true only for a "true" value (any case). */
fun JsonElement.optBoolean(key: String): Boolean = JsonHelpers.getBoolean(key, this)

fun JsonElement.getJsonBoolean(key: String): Boolean = JsonHelpers.getBoolean(key, this)

/** The whole number under [key], or 0. */
fun JsonElement.optLong(key: String): Long = JsonHelpers.getLong(this, key, 0L)

/** The number under [key], or 0.0. */
fun JsonElement.optDouble(key: String): Double =
    (JsonHelpers.asJsonObject(this)[key] as? JsonPrimitive)?.doubleOrNull ?: 0.0

/** The array under [key]; empty when missing or no array. */
fun JsonElement.optArray(key: String): List<JsonElement> = JsonHelpers.getArray(key, this)

/** The value under [key] as it is, or JsonNull. */
fun JsonElement.optElement(key: String): JsonElement = JsonHelpers.asJsonObject(this)[key] ?: JsonNull

fun JsonElement.getJsonObject(key: String): JsonElement = optElement(key)

/** This element as an object; anything else is an empty object. */
fun JsonElement.asJsonObject(): JsonObject = JsonHelpers.asJsonObject(this)

/** A bridge command refused with a code JS knows (e.g. PAYMENT_APP_UNAVAILABLE). */
class BridgeRequestException(
    @JvmField val status: Int,
    @JvmField val code: String,
    message: String,
) : RuntimeException(message)
