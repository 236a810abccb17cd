package app.storage

import app.json.defaultJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/** The built-in sync routes of SyncConfig, read as kotlinx JSON objects for the record store. */
internal object DefaultCache {
    val entries: List<JsonObject> by lazy {
        defaultJson.parseToJsonElement(SyncConfig.syncRoutes.toString()).jsonArray.map { it.jsonObject }
    }
}
