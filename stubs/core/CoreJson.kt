// Stand-in for a readable-named copy of the app's JSON builder (jsonObjectOf), handing on to JsonHelpers.
@file:JvmName("CoreJson")

package core

import app.http.call.JsonHelpers
import kotlinx.serialization.json.JsonObject

fun jsonObjectOf(vararg fields: Pair<String, Any?>): JsonObject = JsonHelpers.jsonObjectOf(*fields)
