package jsonutil

import app.http.call.JsonHelpers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// The JSON readers of the other build's storage helpers, over JsonHelpers: a missing key or a
// value of the wrong kind gives the default (an empty list, false, "", or JSON null).

val jsonFormat: Json get() = JsonHelpers.json

fun jsonObjectOf(vararg fields: Pair<String, Any?>): JsonObject = JsonHelpers.jsonObjectOf(*fields)

fun JsonElement.getJsonArray(key: String): List<JsonElement> = JsonHelpers.getArray(key, this)

fun JsonElement.getJsonBoolean(key: String): Boolean = JsonHelpers.getBoolean(key, this)

fun JsonElement.getJsonObject(key: String): JsonElement = JsonHelpers.getObject(key, this)

fun JsonElement.getJsonString(key: String, default: String): String = JsonHelpers.getStringOrDefault(this, key, default)
