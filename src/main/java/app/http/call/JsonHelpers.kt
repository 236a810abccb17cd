package app.http.call

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * Readers and builders over kotlinx JSON trees, as the callers use them: a missing key or a value
 * of the wrong kind gives the default (or JSON null), never an exception, except requireString.
 */
object JsonHelpers {

    /** Encodes defaults and skips unknown keys; used for every request and response body. */
    @JvmField
    val defaultJson: Json = Json {
        encodeDefaults = true
        ignoreUnknownKeys = true
    }

    @JvmField
    val json: Json = defaultJson

    /** A value that is not an object is read as an empty object, so lookups find nothing. */
    @JvmStatic
    fun asJsonObject(element: JsonElement): JsonObject = element as? JsonObject ?: JsonObject(emptyMap())

    @JvmStatic
    fun asObject(element: JsonElement): JsonObject = asJsonObject(element)

    @JvmStatic
    fun toJsonObject(element: JsonElement): JsonObject = asJsonObject(element)

    /** The value under key, or JSON null when it is missing. */
    @JvmStatic
    fun getObject(key: String, element: JsonElement): JsonElement = asJsonObject(element)[key] ?: JsonNull

    @JvmStatic
    fun getElement(key: String, element: JsonElement): JsonElement = getObject(key, element)

    @JvmStatic
    fun child(key: String, element: JsonElement): JsonElement = getObject(key, element)

    /** The value under key, or null when it is missing. */
    @JvmStatic
    fun objectOrNull(key: String, element: JsonElement): JsonElement? = asJsonObject(element)[key]

    /** The same lookups over the other build's wrapped JSON (xo names), as the runtime policy holds it. */
    @JvmStatic
    fun objectOrNull(key: String, element: xo.k): JsonElement? = objectOrNull(key, element.unwrap())

    @JvmStatic
    fun getObject(key: String, element: xo.k): JsonElement = getObject(key, element.unwrap())

    fun getObject(key: String, element: wk.k_2): JsonElement = getObject(key, element.unwrap())

    /** The same readers over the wk-named wrapped JSON of the storage helpers. */
    @JvmStatic
    fun requireString(key: String, element: wk.k_2): String = requireString(key, element.unwrap())

    @JvmStatic
    fun getStringOrDefault(element: wk.k_2, key: String, default: String): String = getStringOrDefault(element.unwrap(), key, default)

    @JvmStatic
    fun getBoolean(key: String, element: wk.k_2): Boolean = getBoolean(key, element.unwrap())

    @JvmStatic
    fun getLong(element: wk.k_2, key: String, default: Long): Long = getLong(element.unwrap(), key, default)

    /** Objects, arrays and JSON null give the default rather than their text. */
    @JvmStatic
    fun getStringOrDefault(element: JsonElement, key: String, default: String): String {
        val value = asJsonObject(element)[key] as? JsonPrimitive ?: return default
        if (value is JsonNull) return default
        return value.content
    }

    @JvmStatic
    fun stringOrDefault(element: JsonElement?, key: String, default: String): String =
        if (element == null) default else getStringOrDefault(element, key, default)

    @JvmStatic
    fun getString(key: String, element: JsonElement): String = getStringOrDefault(element, key, "")

    @JvmStatic
    fun getStringOrEmpty(key: String, element: JsonElement): String = getStringOrDefault(element, key, "")

    /** A missing key, JSON null or blank text fails with "Missing key". */
    @JvmStatic
    fun requireString(key: String, element: JsonElement): String {
        val value = getStringOrDefault(element, key, "")
        if (value.isBlank()) throw IllegalArgumentException("Missing $key")
        return value
    }

    /** A value that cannot be read as a whole number gives the default. */
    @JvmStatic
    fun getLong(element: JsonElement, key: String, default: Long): Long =
        (asJsonObject(element)[key] as? JsonPrimitive)?.longOrNull ?: default

    @JvmStatic
    fun getLong(key: String, element: JsonElement): Long = getLong(element, key, 0L)

    @JvmStatic
    fun longOrDefault(element: JsonElement?, key: String, default: Long): Long =
        if (element == null) default else getLong(element, key, default)

    /** "true" and "false" in any case; anything else is false. */
    @JvmStatic
    fun getBoolean(key: String, element: JsonElement): Boolean {
        val text = (asJsonObject(element)[key] as? JsonPrimitive)?.content ?: return false
        return text.equals("true", ignoreCase = true)
    }

    /** A missing key or a value that is not an array gives an empty list. */
    @JvmStatic
    fun getArray(key: String, element: JsonElement): List<JsonElement> =
        (asJsonObject(element)[key] as? JsonArray)?.toList() ?: emptyList()

    /**
     * Null becomes JSON null, elements stay as they are, Booleans and Numbers keep their JSON type,
     * and anything else becomes its toString() text. A repeated key takes the last value.
     */
    /** jsonObjectOf under the name ActionRunnable calls. */
    @JvmStatic
    fun objectOf(vararg fields: Pair<String, Any?>): JsonObject = jsonObjectOf(*fields)

    @JvmStatic
    fun jsonObjectOf(vararg fields: Pair<String, Any?>): JsonObject {
        val content = LinkedHashMap<String, JsonElement>()
        for ((key, value) in fields) {
            content[key] = when (value) {
                null -> JsonNull
                is JsonElement -> value
                is Boolean -> JsonPrimitive(value)
                is Number -> JsonPrimitive(value)
                else -> JsonPrimitive(value.toString())
            }
        }
        return JsonObject(content)
    }

    /** A receiver that is not an object starts out empty; the result is a new object. */
    @JvmStatic
    fun withFields(vararg fields: Pair<String, Any?>): JsonObject = jsonObjectOf(*fields)

    @JvmStatic
    fun withFields(element: JsonElement, vararg fields: Pair<String, Any?>): JsonObject =
        JsonObject(asJsonObject(element) + jsonObjectOf(*fields))

    // The same reads under the names the player module's build uses.

    @JvmStatic
    fun bool(key: String, element: JsonElement): Boolean = getBoolean(key, element)

    @JvmStatic
    fun string(element: JsonElement, key: String, default: String): String = getStringOrDefault(element, key, default)

    @JvmStatic
    fun long(element: JsonElement, key: String, default: Long): Long = getLong(element, key, default)

    @JvmStatic
    fun jsonOf(vararg fields: Pair<String, Any?>): JsonObject = jsonObjectOf(*fields)
}

val defaultJson: Json get() = JsonHelpers.defaultJson

val json: Json get() = JsonHelpers.json

val JsonElement.asJsonObject: JsonObject get() = JsonHelpers.asJsonObject(this)

fun getObject(key: String, element: JsonElement): JsonElement = JsonHelpers.getObject(key, element)

fun requireString(key: String, element: JsonElement): String = JsonHelpers.requireString(key, element)

fun getBoolean(key: String, element: JsonElement): Boolean = JsonHelpers.getBoolean(key, element)

fun getArray(key: String, element: JsonElement): List<JsonElement> = JsonHelpers.getArray(key, element)

fun jsonObjectOf(vararg fields: Pair<String, Any?>): JsonObject = JsonHelpers.jsonObjectOf(*fields)

fun JsonElement.getStringOrDefault(key: String, default: String): String =
    JsonHelpers.getStringOrDefault(this, key, default)

fun JsonElement.getString(key: String, default: String): String = JsonHelpers.getStringOrDefault(this, key, default)

fun JsonElement.getLong(key: String, default: Long): Long = JsonHelpers.getLong(this, key, default)
