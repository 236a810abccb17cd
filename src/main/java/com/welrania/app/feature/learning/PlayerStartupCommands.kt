package com.welrania.app.feature.learning

import app.http.call.JsonHelpers as JsonUtils
import kotlinx.serialization.json.JsonElement

/**
 * The page's startup commands, handed back by the player's commandPlayer. open binds the page
 * (request epoch, the identity events carry, and the descriptor as config); configure replaces the
 * descriptor; close unbinds the page. Each one re-runs the background-playback policy, which reads
 * both the page state and the descriptor.
 */
internal fun PlayerModule.startupCommand(requestEpoch: String, name: String, descriptor: JsonElement) {
    when (name) {
        "open" -> {
            pageOpen = true
            epoch = requestEpoch
            identity = JsonUtils.string(descriptor, "identity", "")
            config = descriptor
        }
        "configure" -> config = descriptor
        "close" -> pageOpen = false
    }
    updatePlaybackPolicy()
}
