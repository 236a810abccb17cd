package app.api

import app.http.call.JsonHelpers
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// The JSON readers and builders the Kotlin callers of this package use, over kotlinx JSON trees.
// They read as JsonHelpers does: a missing key or a value of the wrong kind gives the default (or
// JSON null), and only getRequiredString throws.

fun jsonObjectOf(vararg fields: Pair<String, Any?>): JsonObject = JsonHelpers.jsonObjectOf(*fields)

fun getRequiredString(key: String, element: JsonElement): String = JsonHelpers.requireString(key, element)

fun getJsonObject(key: String, element: JsonElement): JsonElement = JsonHelpers.getObject(key, element)

fun jsonAt(key: String, element: JsonElement): JsonElement = JsonHelpers.getObject(key, element)

fun getJsonString(element: JsonElement, key: String, default: String): String =
    JsonHelpers.getStringOrDefault(element, key, default)

@JvmName("getJsonStringOf")
fun JsonElement.getJsonString(key: String, default: String): String = JsonHelpers.getStringOrDefault(this, key, default)

fun getJsonLong(element: JsonElement, key: String, default: Long): Long = JsonHelpers.getLong(element, key, default)

val JsonElement.asObject: JsonObject get() = JsonHelpers.asJsonObject(this)

fun JsonElement.string(key: String, default: String): String = JsonHelpers.getStringOrDefault(this, key, default)

fun JsonElement.long(key: String, default: Long): Long = JsonHelpers.getLong(this, key, default)

fun JsonElement.boolean(key: String): Boolean = JsonHelpers.getBoolean(key, this)

fun JsonElement.jsonObject(key: String): JsonElement = JsonHelpers.getObject(key, this)

fun JsonElement.jsonArray(key: String): List<JsonElement> = JsonHelpers.getArray(key, this)

/** The same readers over the xo-named wrapped JSON. */
fun getRequiredString(key: String, element: xo.k): String = JsonHelpers.requireString(key, element.unwrap())

@JvmName("getJsonStringOfWrapped")
fun xo.k.getJsonString(key: String, default: String): String = JsonHelpers.getStringOrDefault(unwrap(), key, default)
