/*
 * Builds a JSON status from the module's device and download status. Kind 0 adds the available
 * update between them, and any other kind leaves it out.
 */
package com.welrania.app.feature.learning

import core.jsonObjectOf
import kotlinx.serialization.json.JsonObject

/** Builds the update status of [module]; kind 0 also reports the available update. */
class UpdateStatusBuilder(private val module: AppUpdateModule, private val kind: Int) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject = when (kind) {
        0 -> jsonObjectOf(
            "device" to module.device(),
            "update" to module.available(),
            "download" to module.status()
        )
        else -> jsonObjectOf(
            "device" to module.device(),
            "download" to module.status()
        )
    }
}
