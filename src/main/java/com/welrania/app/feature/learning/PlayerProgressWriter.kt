package com.welrania.app.feature.learning

import kotlinx.serialization.json.JsonElement
import app.storage.Session

/** Writes each reported position, duration and buffered position of [session] through this module. */
internal fun PlayerModule.progressWriter(
    session: Session,
    details: JsonElement,
): suspend (Long, Long, Long) -> Unit = { positionMs, durationMs, bufferedMs ->
    writeProgress(session, details, positionMs, durationMs, bufferedMs)
}
