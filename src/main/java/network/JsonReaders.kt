package network

import app.http.call.JsonHelpers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// The JSON readers the sync worker imports from this package, handing on to JsonHelpers: a missing
// key or a value of the wrong kind gives the default, JSON null or null; requireString throws, and
// requireLong gives 0.

val json: Json get() = JsonHelpers.defaultJson

fun child(key: String, element: JsonElement): JsonElement = JsonHelpers.child(key, element)

fun childArray(key: String, element: JsonElement): List<JsonElement> = JsonHelpers.getArray(key, element)

fun jsonObjectOf(vararg fields: Pair<String, Any?>): JsonObject = JsonHelpers.jsonObjectOf(*fields)

fun stringOrDefault(element: JsonElement, key: String, default: String): String =
    JsonHelpers.stringOrDefault(element, key, default)

fun longOrDefault(element: JsonElement, key: String, default: Long): Long =
    JsonHelpers.longOrDefault(element, key, default)

fun requireString(key: String, element: JsonElement): String = JsonHelpers.requireString(key, element)

/** The string value, or null when the key is missing, JSON null or not a primitive. */
fun optionalString(key: String, element: JsonElement): String? =
    (JsonHelpers.objectOrNull(key, element) as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content

/** The whole-number value, or 0 when the key is missing or its value can't be read as one. */
fun requireLong(key: String, element: JsonElement): Long = JsonHelpers.getLong(key, element)
