/*
 * Keeps a list of caption rows for the bound source and keeps the player's media item metadata,
 * loop bounds and sentence stepping in line with them. bind replaces the source data and rows, and
 * onResult folds save answers into the saved-text set. Both end in publishMediaState, which
 * rewrites the item's title and artist and invokes sink only when a derived state key changes.
 * step seeks by whole rows, or by a fixed step when there are no rows, and both step and bind may
 * install a SegmentCursor on the host to hold a loop. A blank sourceKey makes publishMediaState
 * and step do nothing and makes buildEventParams return JsonNull.
 */
package app.media

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import com.welrania.app.app.WelraNiaApplication
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.jsonPrimitive
import app.api.asObject
import app.api.boolean
import app.api.jsonArray
import app.api.jsonObject
import app.api.jsonObjectOf
import app.api.long
import app.api.string
import app.diagnostics.DiagnosticLog

internal class CaptionController(
    val context: Context,
    val playerHost: PlaybackController,
) {
    /**
     * Invoked by reset and by publishMediaState whenever the derived state key changes.
     */
    var sink: (() -> Unit)? = null

    /** The media session service's name for [sink], the hook told when the caption state changes. */
    var onPlayerSessionChanges: (() -> Unit)?
        get() = sink
        set(value) {
            sink = value
        }
    var attachment: c9.m_2? = null
    /**
     * Identity of the bound source; blank means nothing is bound.
     */
    private var sourceKey = ""
    private var sourceData: JsonElement = jsonObjectOf()
    /**
     * Kept filtered to positive-length rows and sorted by startMs, which the binary search in
     * segmentIndexAt relies on.
     */
    var rows = listOf<JsonElement>()
        private set
    /**
     * Holds savedText values, which isCurrentSaved checks the current row against.
     */
    private val savedTexts = mutableSetOf<String>()
    var pendingRequest: SaveRequest? = null
    private var statusMessage = ""
    /**
     * Wall-clock deadline after which the status message stops replacing the artist line.
     */
    private var messageUntilMs = 0L
    /**
     * Last metadata and state keys, used to skip redundant item replacement and sink calls.
     */
    private var lastMetadataKey = ""
    private var lastStateKey = ""
    /**
     * The last step target and when it happened, so a quick second tap steps from that row rather
     * than from the playback position.
     */
    private var repeatIndex: Int? = null
    private var lastStepElapsedMs = 0L
    /**
     * Seek ids increase for the controller's lifetime; only the latest seek is kept for
     * observation.
     */
    private var seekCounter = 0L
    private var pendingSeek: SeekObservation? = null

    // ── Public API ────────────────────────────────────────────────────────────

    fun setSourceKey(key: String) {
        sourceKey = key
    }

    /**
     * Clears all per-source state and notifies sink; seekCounter and messageUntilMs are left as
     * they are.
     */
    fun reset() {
        sourceKey = ""
        sourceData = jsonObjectOf()
        rows = emptyList()
        savedTexts.clear()
        pendingRequest = null
        statusMessage = ""
        lastMetadataKey = ""
        lastStateKey = ""
        repeatIndex = null
        lastStepElapsedMs = 0
        pendingSeek = null
        sink?.invoke()
    }

    /**
     * A result without a requestId never matches, even when a request is pending.
     */
    fun matchesPendingRequest(result: JsonElement): Boolean =
        result.string("requestId", "").isNotBlank() &&
                pendingRequest?.id == result.string("requestId", "")

    fun onResult(key: String, result: JsonElement) {
        // Results for another key are accepted only when they answer the pending save.
        if (key != sourceKey && !matchesPendingRequest(result)) return
        when {
            "savedTexts" in result.asObject -> if (pendingRequest == null) {
                // The full list replaces the saved set only while no save is in flight.
                savedTexts.clear()
                // Each element is read as a primitive's content.
                savedTexts.addAll(result.jsonArray("savedTexts").map { it.jsonPrimitive.content })
            }
            else -> {
                // A result without savedTexts is treated as a save answer and is ignored unless
                // its requestId matches the pending request.
                val request = pendingRequest ?: return
                val savedText = request.text
                if (request.id != result.string("requestId", "")) return
                pendingRequest = null
                // When "saved" is absent the set is left unchanged, but the pending request is
                // still cleared.
                if ("saved" in result.asObject) {
                    if (result.boolean("saved")) savedTexts.add(savedText) else savedTexts.remove(savedText)
                }
                val segmentId = currentSegment()?.string("segmentId", "")
                // The message shows for 6000 ms, and only if playback is still on the segment the
                // save was made for.
                if (segmentId == request.segmentId) {
                    statusMessage = result.string("message", "")
                    messageUntilMs = System.currentTimeMillis() + 6000
                }
            }
        }
        publishMediaState()
    }

    fun bind(key: String, data: JsonElement) {
        // Switching to another key wipes all state before the new data is taken in.
        if (sourceKey != key) reset()
        sourceKey = key
        sourceData = data
        // Rows with endMs not above startMs are dropped, e.g. 500–500.
        val next = data.jsonArray("rows")
            .filter { it.long("endMs", 0L) > it.long("startMs", 0L) }
            .sortedBy { it.long("startMs", 0L) }
        // The loop, cursor and step memory are reset only when the id/start/end spans differ;
        // identical spans just refresh the data.
        if (rows.toSpans() != next.toSpans()) {
            // Carry an active loop over to the new rows by matching segment ids.
            val preserved = playerHost.loopBounds?.takeIf { data.string("kind", "") == "importedVideo" }?.let { previous ->
                val old = rows
                val startId = old.firstOrNull { it.long("startMs", 0L) == previous.first }?.string("segmentId", "")
                val endId = old.firstOrNull { it.long("endMs", 0L) == previous.last }?.string("segmentId", "")
                val newStart = next.firstOrNull { it.string("segmentId", "") == startId }?.long("startMs", 0L)
                val newEnd = next.firstOrNull { it.string("segmentId", "") == endId }?.long("endMs", 0L)
                if (newStart != null && newEnd != null && newStart < newEnd) LongRange(newStart, newEnd) else null
            }
            if (preserved != null) {
                val startIndex = next.indexOfFirst { it.long("startMs", 0L) == preserved.first }
                // The index of the new start row lets setLoop queue the rows after it.
                setLoop(preserved, next, startIndex, playerHost.currentSource?.repeating)
            } else playerHost.currentSource = null
            repeatIndex = null
            lastStepElapsedMs = 0
            pendingSeek = null
            DiagnosticLog.record(
                "media_panel captions_configured rowCount=${next.size} " +
                        "firstStartMs=${next.firstOrNull()?.long("startMs", 0L) ?: 0L} " +
                        "lastEndMs=${next.lastOrNull()?.long("endMs", 0L) ?: 0L}"
            )
        }
        // With rows present the player's own repeat mode is cleared; hasCaptions then reads
        // playerHost.loopBounds instead.
        if (next.isNotEmpty()) playerHost.activePlayer.repeatMode = Player.REPEAT_MODE_OFF
        rows = next
        publishMediaState()
    }

    fun hasCaptions(): Boolean =
        if (rows.isNotEmpty()) playerHost.loopBounds != null
        else playerHost.activePlayer.repeatMode == Player.REPEAT_MODE_ONE

    // ── Segment operations ────────────────────────────────────────────────────

    fun currentSegment(): JsonElement? {
        val position = playerHost.activePlayer.currentPosition
        // Gaps between rows give null. With rows 0–1000 and 2000–3000, position 1500 finds index 0
        // but fails the end check.
        return rows.getOrNull(segmentIndexAt(position))?.takeIf { position < it.long("endMs", 0L) }
    }

    /**
     * Matches on the row's savedText field.
     */
    fun isCurrentSaved(): Boolean =
        currentSegment()?.string("savedText", "")?.let(savedTexts::contains) == true

    fun buildEventParams(): JsonElement {
        // Position is clamped to zero or more; segmentId is null when playback sits in a gap.
        if (sourceKey.isBlank()) return JsonNull
        return jsonObjectOf(
            "identity" to sourceKey,
            "kind" to sourceData.string("kind", ""),
            "id" to sourceData.string("id", ""),
            "source" to sourceData.string("source", ""),
            "position" to playerHost.activePlayer.currentPosition.coerceAtLeast(0L),
            "ai" to sourceData.boolean("ai"),
            "segmentId" to currentSegment()?.string("segmentId", ""),
        )
    }

    // ── Metadata ──────────────────────────────────────────────────────────────

    fun publishMediaState() {
        if (sourceKey.isBlank()) return
        val player = playerHost.activePlayer
        pendingSeek?.let { observation ->
            val elapsed = SystemClock.elapsedRealtime() - observation.started
            // A seek counts as observed once the player is ready and at least 50 ms have passed;
            // it is logged once and then cleared.
            if (player.playbackState == Player.STATE_READY && elapsed >= 50) {
                DiagnosticLog.record(
                    "media_panel seek_observed requestId=${observation.request} " +
                            "targetMs=${observation.target} actualMs=${player.currentPosition} " +
                            "elapsedMs=$elapsed"
                )
                pendingSeek = null
            }
        }
        // Without a current item, neither metadata nor sink is updated.
        val item = player.currentMediaItem ?: return
        val metadata = item.mediaMetadata
        val segment = currentSegment()
        // Parts are scanned from last to first, so the title is the latest part already started.
        // It falls back to the segment text, then the source title.
        val part = segment?.jsonArray("parts")?.asReversed()
            ?.firstOrNull { it.long("startMs", 0L) <= player.currentPosition }
        val title = part?.string("text", "") ?: segment?.string("text", "") ?: sourceData.string("title", "")
        // Priority order: an unexpired status message, then the author when outside any row, then
        // a counter. Index 2 of 10 rows shows "3 / 10".
        val artist = if (!statusMessage.isBlank() && System.currentTimeMillis() < messageUntilMs) statusMessage
            else if (segment == null) sourceData.string("author", "")
            else "${sourceData.string("title", "")} · ${segmentIndexAt(player.currentPosition) + 1} / ${rows.size}"
        val rawArtwork = sourceData.string("artworkUrl", "")
        val key = "$title\u0000$artist\u0000$rawArtwork"
        // Metadata is also rewritten when the item's title or artist no longer match, even if the
        // key is unchanged.
        if (key != lastMetadataKey || metadata.title?.toString() != title || metadata.artist?.toString() != artist) {
            lastMetadataKey = key
            // Relative artwork paths are resolved against the configured server base URL.
            val artwork = rawArtwork.takeIf { it.isNotBlank() }?.let {
                if (it.startsWith('/')) {
                    val application = context.applicationContext as WelraNiaApplication
                    // Trailing slashes are trimmed from the base so the path's leading slash is
                    // the only separator.
                    application.appGraph().services.serverConfig.value.baseUrl.trimEnd('/') + it
                } else it
            }
            player.replaceMediaItem(
                player.currentMediaItemIndex,
                item.buildUpon().setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(title)
                        .setDisplayTitle(title)
                        .setArtist(artist)
                        .setAlbumTitle(sourceData.string("title", ""))
                        .setArtworkUri(artwork?.let(Uri::parse))
                        .build()
                ).build()
            )
        }
        // Speed, playWhenReady or readiness changes alone are enough to notify sink.
        val stateKey = listOf(
            rows.isNotEmpty(),
            segment?.string("segmentId", ""),
            hasCaptions(),
            isCurrentSaved(),
            pendingRequest != null,
            player.playbackParameters.speed,
            playerHost.state.value.playWhenReady,
            playerHost.ready,
        ).joinToString(":")
        if (stateKey != lastStateKey) { lastStateKey = stateKey; sink?.invoke() }
    }

    fun step(next: Boolean) {
        if (sourceKey.isBlank()) return
        val player = playerHost.activePlayer
        val playbackPosition = player.currentPosition
        val now = SystemClock.elapsedRealtime()
        val threshold = sourceData.jsonObject("policy").long("restartThresholdMs", 0L)
        // A missing restartThresholdMs reads as 0, so no tap ever counts as repeated.
        val repeated = repeatIndex != null && now - lastStepElapsedMs < threshold
        val anchor = if (repeated) repeatIndex!! else segmentIndexAt(playbackPosition)
        val operation = if (next) "next_sentence" else "previous_sentence"
        if (rows.isEmpty()) {
            val step = if (next) sourceData.jsonObject("policy").long("seekStepMs", 0L)
            else -sourceData.jsonObject("policy").long("seekStepMs", 0L)
            // A non-positive duration leaves the upper bound open.
            val limit = player.duration.takeIf { it > 0 } ?: Long.MAX_VALUE
            seekTo((playbackPosition + step).coerceIn(0, limit), operation)
            publishMediaState()
            return
        }
        val current = rows.getOrNull(anchor)
        val targetIndex = if (next) anchor + 1 else when {
            // Going back moves to the previous row when the tap is repeated, playback is before
            // the first row, or the position is within threshold of the row start; otherwise it
            // restarts the row. With threshold 1500 and a row starting at 10000, 11000 goes back
            // and 13000 restarts.
            repeated || current == null || playbackPosition - current.long("startMs", 0L) <= threshold -> anchor - 1
            else -> anchor
        }
        // Next past the last row does nothing, while previous below 0 clamps to the first row.
        if (next && targetIndex > rows.lastIndex) return
        val bounded = targetIndex.coerceIn(0, rows.lastIndex)
        val row = rows[bounded]
        DiagnosticLog.record(
            "media_panel step operation=$operation positionMs=$playbackPosition " +
                    "index=$anchor targetIndex=$bounded targetMs=${row.long("startMs", 0L)} " +
                    "rowCount=${rows.size} repeatTap=$repeated looping=${playerHost.loopBounds != null}"
        )
        repeatIndex = bounded
        lastStepElapsedMs = now
        seekTo(row.long("startMs", 0L), operation)
        val activeLoop = playerHost.loopBounds
        if (activeLoop != null) {
            val start = row.long("startMs", 0L)
            val source = playerHost.currentSource
            // A cursor with repeating null or true moves the loop to the target row; an explicit
            // false keeps the loop unless the target start lies outside it, which clears the
            // source.
            if (source == null || source.repeating != false) {
                setLoop(LongRange(start, row.long("endMs", 0L)), rows, bounded, true)
            } else if (start !in activeLoop.first until activeLoop.last) playerHost.currentSource = null
        }
        publishMediaState()
    }

    /** Index of the last row starting at or before [position], or -1 if there is none. */
    fun segmentIndexAt(position: Long): Int {
        var high = rows.lastIndex
        var low = 0
        var found = -1
        while (low <= high) {
            // Unsigned shift halves the sum without sign trouble.
            val mid = (low + high) ushr 1
            if (rows[mid].long("startMs", 0L) <= position) {
                low = mid + 1
                found = mid
            } else {
                high = mid - 1
            }
        }
        return found
    }

    // ── Private helpers ───────────────────────────────────────────────────────

    private fun seekTo(positionMs: Long, operation: String) {
        // Each request replaces pendingSeek, so only the newest seek is ever logged as observed.
        val requestId = ++seekCounter
        pendingSeek = SeekObservation(requestId, positionMs, SystemClock.elapsedRealtime())
        DiagnosticLog.record(
            "media_panel seek_requested requestId=$requestId operation=$operation " +
                    "positionMs=${playerHost.activePlayer.currentPosition} targetMs=$positionMs"
        )
        playerHost.activePlayer.seekTo(positionMs)
    }

    private fun setLoop(bounds: LongRange, sortedRows: List<JsonElement>, startIndex: Int, repeating: Boolean?) {
        // Zero when there is no current source, which disables queuing.
        val chunkSize = playerHost.currentSource?.pageSize ?: 0L
        // Following rows are queued only for repeating cursors with a positive page size. A
        // startIndex of -1 queues every row.
        val pending = if (repeating == true && chunkSize > 0L) {
            sortedRows.drop(startIndex + 1).map { LongRange(it.long("startMs", 0L), it.long("endMs", 0L)) }
        } else emptyList()
        playerHost.currentSource = SegmentCursor(bounds, chunkSize, repeating, pending)
    }

    /**
     * Only ids and times are compared, so text-only edits do not count as changed rows.
     */
    private fun List<JsonElement>.toSpans() = map {
        Triple(it.string("segmentId", ""), it.long("startMs", 0L), it.long("endMs", 0L))
    }
}
