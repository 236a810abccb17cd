package app.media

import android.net.Uri
import android.os.Looper
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.util.UnstableApi
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import util.optLong
import util.optString

/**
 * Presents the read-aloud session to the media session: one chapter item (with neighbour items
 * when there is a previous or next chapter), positions that include the current clip's offset in
 * the chapter, and controls that turn into the session's actions. refresh re-reads the session.
 */
@OptIn(UnstableApi::class)
class ReaderTimelinePlayer(val session: ReaderAudioSession) : SimpleBasePlayer(Looper.getMainLooper()) {

    init {
        // This is the reader's player the media session service shows in reader mode.
        session.host.sessionBridge.readerPlayer.value = this
    }

    fun refresh() = invalidateState()

    override fun getState(): State {
        val host = session.host
        val player = host.player
        val clip = session.currentItem
        val data = clip?.data?.unwrap()
        val book = session.book
        // With lyrics shown the title is the current clip's text, otherwise the book's title.
        val title = if (session.lyricsEnabled && data != null) optString(data, "text", "") else optString(book, "title", "")
        val metadata = MediaMetadata.Builder()
            .setTitle(title)
            .setArtist(optString(book, "title", ""))
            .setAlbumTitle(optString(book, "title", ""))
            .setMediaType(MediaMetadata.MEDIA_TYPE_AUDIO_BOOK_CHAPTER)
            .apply { optString(book, "cover", "").takeIf { it.isNotBlank() }?.let { setArtworkUri(Uri.parse(it)) } }
            .build()
        // reader:<book id>:<section>, with section 0 before the first clip.
        val mediaId = "reader:" + optString(book, "id", "") + ":" + (data?.let { optLong(it, "section", 0L) } ?: 0L)
        val item = MediaItem.Builder().setMediaId(mediaId).setMediaMetadata(metadata).build()
        // An ended player that waits for more clips, or an idle player of a live session, shows
        // as buffering.
        var playbackState = player.playbackState
        if ((playbackState == Player.STATE_ENDED && !session.finished && session.playing) ||
            (playbackState == Player.STATE_IDLE && session.sessionActive)
        ) {
            playbackState = Player.STATE_BUFFERING
        }
        val playlist = ArrayList<MediaItemData>()
        if (session.canPrevious) playlist.add(neighbour("before:$mediaId", item, metadata, session.previousTitle))
        val currentIndex = playlist.size
        val durationMs = maxOf(session.durationMs, session.lyricsOffsetMs + (clip?.duration ?: 0L))
        playlist.add(
            MediaItemData.Builder(mediaId).setMediaItem(item).setMediaMetadata(metadata)
                .setIsSeekable(true).setDurationUs(durationMs * 1000).build(),
        )
        if (session.canNext) playlist.add(neighbour("after:$mediaId", item, metadata, session.nextTitle))
        val commands = Player.Commands.Builder().addAll(
            Player.COMMAND_PLAY_PAUSE, Player.COMMAND_PREPARE, Player.COMMAND_STOP,
            Player.COMMAND_GET_CURRENT_MEDIA_ITEM, Player.COMMAND_GET_TIMELINE, Player.COMMAND_GET_METADATA,
            Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, Player.COMMAND_SEEK_BACK, Player.COMMAND_SEEK_FORWARD,
            Player.COMMAND_SET_SPEED_AND_PITCH, Player.COMMAND_SEEK_TO_NEXT, Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
            Player.COMMAND_SEEK_TO_PREVIOUS, Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
        ).build()
        return State.Builder()
            .setAvailableCommands(commands)
            .setPlaylist(playlist)
            .setCurrentMediaItemIndex(currentIndex)
            .setContentPositionMs { session.lyricsOffsetMs + player.currentPosition.coerceAtLeast(0L) }
            .setContentBufferedPositionMs { session.lyricsOffsetMs + player.bufferedPosition.coerceAtLeast(0L) }
            .setPlayWhenReady(session.playing, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST)
            .setPlaybackState(playbackState)
            .setPlaybackParameters(player.playbackParameters)
            .setSeekBackIncrementMs(15000L)
            .setSeekForwardIncrementMs(15000L)
            .setAudioAttributes(player.audioAttributes)
            .build()
    }

    private fun neighbour(id: String, item: MediaItem, metadata: MediaMetadata, title: String): MediaItemData {
        val neighbourMetadata = metadata.buildUpon().setTitle(title).build()
        return MediaItemData.Builder(id)
            .setMediaItem(item.buildUpon().setMediaId(id).setMediaMetadata(neighbourMetadata).build())
            .setMediaMetadata(neighbourMetadata)
            .setDurationUs(0L)
            .build()
    }

    override fun handlePrepare(): ListenableFuture<*> {
        session.host.player.prepare()
        return Futures.immediateVoidFuture()
    }

    override fun handleSeek(mediaItemIndex: Int, positionMs: Long, seekCommand: Int): ListenableFuture<*> {
        when (seekCommand) {
            Player.COMMAND_SEEK_TO_PREVIOUS, Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM -> session.dispatchAction(0L, "previous")
            Player.COMMAND_SEEK_TO_NEXT, Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM -> session.dispatchAction(0L, "next")
            Player.COMMAND_SEEK_BACK -> session.dispatchAction(0L, "back")
            Player.COMMAND_SEEK_FORWARD -> session.dispatchAction(0L, "forward")
            // Any other seek goes to the JS side as a position in the chapter.
            else -> session.dispatchAction(positionMs, "seek")
        }
        return Futures.immediateVoidFuture()
    }

    override fun handleSetPlayWhenReady(playWhenReady: Boolean): ListenableFuture<*> {
        session.setPlaying(playWhenReady)
        return Futures.immediateVoidFuture()
    }

    override fun handleSetPlaybackParameters(playbackParameters: PlaybackParameters): ListenableFuture<*> {
        session.host.player.playbackParameters = playbackParameters
        session.notifyTimelineChanged()
        return Futures.immediateVoidFuture()
    }

    override fun handleStop(): ListenableFuture<*> {
        session.dispatchAction(0L, "close")
        return Futures.immediateVoidFuture()
    }
}
