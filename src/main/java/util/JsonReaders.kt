package util

import app.http.call.JsonHelpers
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull

// The JSON readers the reader's read-aloud session imports from this package, handing on to
// JsonHelpers: the opt forms give the default for a missing key or a value of the wrong kind; the
// require forms throw "Missing key".

fun asObject(element: JsonElement): JsonObject = JsonHelpers.asObject(element)

fun jsonObjectOf(vararg fields: Pair<String, Any?>): JsonObject = JsonHelpers.jsonObjectOf(*fields)

/** A new object with the fields added (a repeated key takes the new value). */
fun JsonObject.withJsonFields(vararg fields: Pair<String, Any?>): JsonObject = JsonHelpers.withFields(this, *fields)

fun optString(element: JsonElement, key: String, default: String): String =
    JsonHelpers.getStringOrDefault(element, key, default)

/** The same read over the other build's wrapped JSON (a clip's data). */
fun optString(element: xo.k, key: String, default: String): String = optString(element.unwrap(), key, default)

fun optLong(element: JsonElement, key: String, default: Long): Long = JsonHelpers.getLong(element, key, default)

fun requireString(key: String, element: JsonElement): String = JsonHelpers.requireString(key, element)

/** The value under key, which must be present and not JSON null. */
fun requireJson(key: String, element: JsonElement): JsonElement {
    val value = JsonHelpers.objectOrNull(key, element)
    if (value == null || value is JsonNull) throw IllegalArgumentException("Missing $key")
    return value
}

fun requireBoolean(key: String, element: JsonElement): Boolean =
    (requireJson(key, element) as? JsonPrimitive)?.takeIf { !it.isString }?.booleanOrNull
        ?: throw IllegalArgumentException("Missing $key")

fun requireDouble(key: String, element: JsonElement): Double =
    (requireJson(key, element) as? JsonPrimitive)?.doubleOrNull ?: throw IllegalArgumentException("Missing $key")
