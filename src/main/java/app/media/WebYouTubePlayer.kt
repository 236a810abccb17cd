package app.media

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.UnstableApi
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The YouTube embed as a Player, so the media session and the listen-time counter treat it like
 * the native player. Commands go to the embed page through [control], the one embed the player
 * module keeps as its youtube; the player surface attaches the page's WebView to it.
 */
@UnstableApi
class WebYouTubePlayer(private val context: Context) : SimpleBasePlayer(Looper.getMainLooper()) {
    val control = EmbeddedPlayerControl().apply { speed = 1.0f }
    private var item: MediaItem? = null
    private var ended = false

    /** Loads the video into the embed page and returns the page URL; isCurrent turns false once a later open replaced this one. */
    @Throws(IOException::class)
    suspend fun load(videoId: String, title: String, posterUrl: String, language: String, startMs: Long, isCurrent: () -> Boolean): String {
        if (videoId.isBlank()) throw IOException("Missing video id")
        val url = Uri.parse("https://www.youtube.com/embed/").buildUpon()
            .appendPath(videoId)
            .appendQueryParameter("hl", language)
            .appendQueryParameter("start", (startMs.coerceAtLeast(0L) / 1000L).toString())
            .build()
            .toString()
        withContext(Dispatchers.Main) {
            if (!isCurrent()) throw CancellationException("Playback changed")
            item = MediaItem.Builder()
                .setMediaId(videoId)
                .setUri(url)
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(title)
                        .setArtworkUri(if (posterUrl.isBlank()) null else Uri.parse(posterUrl))
                        .build(),
                )
                .build()
            ended = false
            // The surface loads the embed of its own video id with the bridge; the page resumes
            // here once it reports ready.
            control.position = startMs.coerceAtLeast(0L)
            invalidateState()
        }
        return url
    }

    /** The embed page's report for videoId; only the loaded video's end or restart changes the state. */
    fun reported(videoId: String, ended: Boolean) {
        if (item?.mediaId != videoId || this.ended == ended) return
        this.ended = ended
        invalidateState()
    }

    fun stopVideo() {
        control.stop()
        item = null
        invalidateState()
    }

    override fun getState(): State {
        val current = item
        val builder = State.Builder()
            .setAvailableCommands(
                Player.Commands.Builder()
                    .addAll(
                        Player.COMMAND_PLAY_PAUSE,
                        Player.COMMAND_STOP,
                        Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
                        Player.COMMAND_SET_SPEED_AND_PITCH,
                        Player.COMMAND_GET_CURRENT_MEDIA_ITEM,
                        Player.COMMAND_GET_TIMELINE,
                        Player.COMMAND_GET_METADATA,
                    )
                    .build(),
            )
            .setPlayWhenReady(control.playing, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
            .setPlaybackParameters(PlaybackParameters(control.speed))
            .setContentPositionMs(control.position)
        if (current == null) return builder.setPlaybackState(Player.STATE_IDLE).build()
        return builder
            .setPlaylist(ImmutableList.of(MediaItemData.Builder(current.mediaId).setMediaItem(current).build()))
            .setPlaybackState(
                when {
                    ended -> Player.STATE_ENDED
                    control.loaded -> Player.STATE_READY
                    else -> Player.STATE_BUFFERING
                },
            )
            .build()
    }

    override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> {
        if (playWhenReady) control.play() else control.pause()
        return Futures.immediateVoidFuture()
    }

    override fun handleSeek(mediaItemIndex: Int, positionMs: Long, seekCommand: Int): ListenableFuture<*> {
        ended = false
        control.seekTo(positionMs.coerceAtLeast(0L), false)
        return Futures.immediateVoidFuture()
    }

    override fun handleSetPlaybackParameters(playbackParameters: PlaybackParameters): ListenableFuture<*> {
        control.setSpeed(playbackParameters.speed)
        return Futures.immediateVoidFuture()
    }

    override fun handleStop(): ListenableFuture<*> {
        control.stop()
        item = null
        return Futures.immediateVoidFuture()
    }
}
