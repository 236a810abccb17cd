package app.api

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Field readers over kotlinx JSON trees for the playback payloads and the remote policy. A missing
 * key, a non-object receiver or a value of the wrong kind gives the default (an empty object or
 * list for containers); only [string] requires its field.
 */
object JsonFields {
    private val empty = JsonObject(emptyMap())

    private fun field(element: JsonElement?, key: String): JsonElement? = (element as? JsonObject)?.get(key)

    private fun primitive(element: JsonElement?, key: String): JsonPrimitive? = field(element, key) as? JsonPrimitive

    /** The object under [key], or an empty object. */
    @JvmStatic
    fun child(key: String, element: JsonElement?): JsonElement = field(element, key) as? JsonObject ?: empty

    @JvmStatic
    fun asObject(element: JsonElement?): JsonObject = element as? JsonObject ?: empty

    /** The string under [key]; a missing or non-string value throws. */
    @JvmStatic
    fun string(key: String, element: JsonElement?): String {
        val value = primitive(element, key)
        require(value != null && value.isString) { "Missing string field \"$key\"" }
        return value.content
    }

    @JvmStatic
    fun stringOr(element: JsonElement?, key: String, default: String): String =
        primitive(element, key)?.takeIf { it.isString }?.content ?: default

    @JvmStatic
    fun asString(element: JsonElement?, key: String, default: String): String = stringOr(element, key, default)

    @JvmStatic
    fun longOr(element: JsonElement?, key: String, default: Long): Long {
        val value = primitive(element, key)?.takeIf { !it.isString } ?: return default
        return value.longOrNull ?: value.doubleOrNull?.toLong() ?: default
    }

    @JvmStatic
    fun asLong(element: JsonElement?, key: String, default: Long): Long = longOr(element, key, default)

    /** The same readers over the xo copy's nodes. */
    @JvmStatic
    fun asLong(element: xo.k?, key: String, default: Long): Long = longOr(element?.unwrap(), key, default)

    @JvmStatic
    fun asString(element: xo.k?, key: String, default: String): String = stringOr(element?.unwrap(), key, default)

    /** The boolean under [key], or false. */
    @JvmStatic
    fun bool(key: String, element: JsonElement?): Boolean =
        primitive(element, key)?.takeIf { !it.isString }?.booleanOrNull ?: false

    /** The array under [key], or an empty list. */
    @JvmStatic
    fun array(key: String, element: JsonElement?): List<JsonElement> = field(element, key) as? JsonArray ?: emptyList()
}
