package app.json

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Field readers over kotlinx JSON with the same fallbacks as app.api.JsonUtils: a non-object reads
// as an empty object, and a missing or unusable field gives the default.

val defaultJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

private fun JsonElement.fields(): JsonObject = this as? JsonObject ?: JsonObject(emptyMap())

/** The field, or JsonNull when it is missing. */
fun getObject(key: String, json: JsonElement): JsonElement = json.fields()[key] ?: JsonNull

/** The text of a primitive field; a missing field or a JSON null gives defaultValue. */
fun JsonElement.getStringOrDefault(key: String, defaultValue: String): String {
    val primitive = fields()[key] as? JsonPrimitive ?: return defaultValue
    return if (primitive is JsonNull) defaultValue else primitive.content
}

/** A blank or missing field throws IllegalArgumentException naming the key. */
fun requireString(key: String, json: JsonElement): String {
    val value = json.getStringOrDefault(key, "")
    require(value.isNotBlank()) { "Missing $key" }
    return value
}

/** A field that is not a primitive, or does not parse as a long, gives defaultValue. */
fun JsonElement.getLong(key: String, defaultValue: Long): Long =
    (fields()[key] as? JsonPrimitive)?.content?.toLongOrNull() ?: defaultValue

/** Only "true" or "false", in any case, are read; anything else gives false. */
fun getBoolean(key: String, json: JsonElement): Boolean =
    (json.fields()[key] as? JsonPrimitive)?.content?.lowercase()?.toBooleanStrictOrNull() ?: false

/**
 * Null becomes JsonNull, elements are kept, booleans and numbers keep their JSON type, and any
 * other value is stored as its toString text.
 */
fun jsonObjectOf(vararg fields: Pair<String, Any?>): JsonObject = JsonObject(
    fields.associate { (key, value) ->
        key to when (value) {
            null -> JsonNull
            is JsonElement -> value
            is Boolean -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            else -> JsonPrimitive(value.toString())
        }
    }
)
