package json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull

/** The app's JSON format: unknown keys in stored or received JSON are ignored. */
val jsonFormat: Json = Json { ignoreUnknownKeys = true }

/** The string under [key] of an object; null when the element is no object or the value is missing or no string. */
fun stringAt(key: String, element: JsonElement?): String? =
  ((element as? JsonObject)?.get(key) as? JsonPrimitive)?.takeIf { it.isString }?.contentOrNull

/** The object under [key] of an object, or null. */
fun objectAt(key: String, element: JsonElement?): JsonObject? =
  (element as? JsonObject)?.get(key) as? JsonObject

/** The whole number under [key] of an object, or [default] when it is missing or no number. */
fun longAt(element: JsonElement?, key: String, default: Long): Long =
  ((element as? JsonObject)?.get(key) as? JsonPrimitive)?.takeIf { !it.isString }?.longOrNull ?: default

fun requireObject(key: String, element: JsonElement?): JsonObject =
  objectAt(key, element) ?: throw IllegalArgumentException("Expected an object at \"$key\"")

fun requireString(key: String, element: JsonElement?): String =
  stringAt(key, element) ?: throw IllegalArgumentException("Expected a string at \"$key\"")

fun requireArray(key: String, element: JsonElement?): JsonArray =
  (element as? JsonObject)?.get(key) as? JsonArray ?: throw IllegalArgumentException("Expected an array at \"$key\"")
