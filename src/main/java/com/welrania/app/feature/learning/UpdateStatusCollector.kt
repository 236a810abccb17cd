package com.welrania.app.feature.learning

import json.jsonObjectOf

/**
 * Gathers APK update state from [AppUpdateModule] into a single JSON object.
 */
class UpdateStatusCollector(private val module: AppUpdateModule) {

    /**
     * Collects all update-related state into a single JSON object.
     * Includes device info, available update, and current download status.
     */
    suspend fun collectAll() =
        jsonObjectOf(
            "device" to module.device(),
            "update" to module.available(),
            "download" to module.status(),
        )

    /**
     * Collects only download-related state.
     */
    suspend fun collectDownloads() =
        jsonObjectOf(
            "device" to module.device(),
            "download" to module.status(),
        )
}
