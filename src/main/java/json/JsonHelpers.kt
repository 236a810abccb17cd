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

/**
 * A JSON value as a kotlinx element: kotlinx elements as they are, other JSON value types (copies
 * of the kotlinx types whose toString writes their JSON) through their JSON text.
 */
private fun asJson(value: Any?): JsonElement? =
  when (value) {
    null -> null
    is JsonElement -> value
    else -> Json.parseToJsonElement(value.toString())
  }

/** The string under [key] of an object; null when the element is no object or the value is missing or no string. */
fun stringAt(key: String, element: Any?): String? =
  ((asJson(element) as? JsonObject)?.get(key) as? JsonPrimitive)?.takeIf { it.isString }?.contentOrNull

/** The object under [key] of an object, or null. */
fun objectAt(key: String, element: Any?): JsonObject? =
  (asJson(element) as? JsonObject)?.get(key) as? JsonObject

/** The whole number under [key] of an object, or [default] when it is missing or no number. */
fun longAt(element: Any?, key: String, default: Long): Long =
  ((asJson(element) as? JsonObject)?.get(key) as? JsonPrimitive)?.takeIf { !it.isString }?.longOrNull ?: default

fun requireObject(key: String, element: Any?): JsonObject =
  objectAt(key, element) ?: throw IllegalArgumentException("Expected an object at \"$key\"")

fun requireString(key: String, element: Any?): String =
  stringAt(key, element) ?: throw IllegalArgumentException("Expected a string at \"$key\"")

fun requireArray(key: String, element: Any?): JsonArray =
  (asJson(element) as? JsonObject)?.get(key) as? JsonArray ?: throw IllegalArgumentException("Expected an array at \"$key\"")
