package api

import app.http.call.JsonHelpers
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

// The bridge handlers' JSON helpers (package api), on the shared helpers.

fun jsonObjectOf(vararg fields: Pair<String, Any?>): JsonObject = JsonHelpers.jsonObjectOf(*fields)

/** The member [key] of [element], or JsonNull when absent. */
fun jsonObject(key: String, element: JsonElement): JsonElement = JsonHelpers.getObject(key, element)
