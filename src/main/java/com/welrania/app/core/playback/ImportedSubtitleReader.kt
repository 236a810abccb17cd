/*
 * Collects subtitle cues as JSON rows holding index, start and end times, codec and decoded text,
 * and refuses new cues once a size or row limit is passed; cancelled reports whether a supplied
 * job has ended, and is never true without one.
 */
package com.welrania.app.core.playback

import json.jsonObjectOf
import kotlinx.coroutines.Job
import kotlinx.serialization.json.JsonObject

class ImportedSubtitleReader(
    private val job: Job?,
) {
    private var bytesRead = 0
    val rows = ArrayList<JsonObject>()

    fun cancelled(): Boolean = job != null && !job.isActive

    fun cue(index: Int, startMs: Long, endMs: Long, codec: String, bytes: ByteArray): Boolean {
        // Bytes are counted before the limit check, so a rejected cue still adds to the total and
        // every later call also returns false.
        bytesRead += bytes.size
        // Stop collecting after 16 MiB of cue data or 30000 rows.
        if (bytesRead > 16 * 1024 * 1024 || rows.size >= 30000) return false
        val text =
            if (codec == "mov_text" && bytes.size >= 2) {
                // mov_text samples start with a big-endian 16-bit text length.
                val length = ((bytes[0].toInt() and 255) shl 8) or (bytes[1].toInt() and 255)
                // Example: bytes 0x00 0x05 give length 5, so indices 2 to 7 are decoded; a length
                // past the sample end is cut to its size.
                bytes.decodeToString(2, (length + 2).coerceAtMost(bytes.size))
            } else {
                String(bytes)
            }
        rows += jsonObjectOf(
            "index" to index,
            "startMs" to startMs,
            "endMs" to endMs,
            "codec" to codec,
            "text" to text,
        )
        return true
    }

    external fun read(fd: Int, streams: IntArray): Int

    companion object
}
