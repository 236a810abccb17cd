/*
 * Runs a media session service that hands the app's current player to system and headset controls
 * and rebuilds the session's buttons on each playback change. onCreate builds the session around
 * the reader player or the active player, registers one listener on the downloader and the player
 * state, then calls updateNotification. That method repoints the session when the chosen player
 * differs, refreshes each connected controller's commands, then publishes either a reader layout
 * or a normal layout whose buttons depend on whether the downloader has rows. onDestroy
 * unregisters the listener only if it is still this service's, then releases the session.
 */
package com.welrania.app.core.playback

import android.app.PendingIntent
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.LocaleList
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionCommands
import com.welrania.app.R
import com.welrania.app.app.WelraNiaApplication
import com.welrania.app.app.MainActivity
import kotlinx.serialization.json.JsonNull
import app.diagnostics.LocaleResolver
import mediasession.SessionButtonBuilder

/** Exposes the app's active player to system and headset controls through a media session. */
@UnstableApi
class WelraNiaPlaybackService : MediaSessionService() { private var session: MediaSession? = null
    /**
     * One lambda instance is kept so onDestroy can compare it by identity and clear only its own
     * registration.
     */
    private val playerListener: () -> Unit = { updateNotification() }

    /**
     * Looked up through the application component on every access rather than stored.
     */
    private val player get() = (application as WelraNiaApplication).component.playback
    private val downloader get() = player.downloader
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = session

    private fun buildCommands(): Player.Commands {
        // Starts from the default player commands minus every previous, next and seek back or
        // forward command; only reader mode adds them back, so normal mode offers controllers none
        // of these.
        val available = MediaSession.ConnectionResult.DEFAULT_PLAYER_COMMANDS.buildUpon()
            .remove(Player.COMMAND_SEEK_TO_PREVIOUS)
            .remove(Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM)
            .remove(Player.COMMAND_SEEK_TO_NEXT)
            .remove(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM)
            .remove(Player.COMMAND_SEEK_BACK)
            .remove(Player.COMMAND_SEEK_FORWARD)
        if (player.playerState.readerMode) {
            available.addAll(
                Player.COMMAND_SEEK_TO_PREVIOUS,
                Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
                Player.COMMAND_SEEK_TO_NEXT,
                Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
                Player.COMMAND_SEEK_BACK,
                Player.COMMAND_SEEK_FORWARD,
            )
        }
        return available.build()
    }

    private fun buildCustomCommands(controller: MediaSession.ControllerInfo): SessionCommands {
        val builder = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
        // Custom actions go only to trusted controllers or this app's own package; other
        // controllers get just the default session commands.
        if (controller.isTrusted || controller.packageName == packageName) {
            // These name lists must stay in step with the actions given to the buttons built in
            // updateNotification for the same mode.
            val commands = if (player.playerState.readerMode) ReaderActions else NormalActions
            commands.forEach { builder.add(buildAction(it)) }
        }
        return builder.build()
    }

    internal fun updateNotification() {
        // Button labels use the app's chosen locale.
        val configuration = Configuration(resources.configuration)
        // Working on a copy of the configuration leaves the service's own resources unchanged
        // while text resolves strings in the chosen language.
        configuration.setLocales(LocaleList.forLanguageTags(LocaleResolver.resolveLocale(this)))
        val text = createConfigurationContext(configuration).resources
        val state = player.playerState
        val activePlayer = if (state.readerMode) state.readerPlayer.value else player.activePlayer
        // Compared by reference: when the mode or active player changes, the session is repointed
        // and each connected controller's commands are rebuilt for the new mode; with no session
        // nothing happens.
        if (session?.player !== activePlayer) session?.let { media ->
            media.player = activePlayer
            for (controller in media.connectedControllers) {
                media.setAvailableCommands(controller, buildCustomCommands(controller), buildCommands())
            }
        }
        if (state.readerMode) {
            val media = session ?: return
            // Reader layout: back, previous chapter, play or pause, next chapter, forward, close;
            // only the chapter buttons can be disabled, from hasPreviousChapter and
            // hasNextChapter.
            val back = buildControl("readerBack", 1040473, "\u221215 s", 2, true)
            val previous = buildControl("readerPrevious", 57413, text.getString(R.string.reader_previous_chapter), 6, state.hasPreviousChapter
            )
            // Icon and label follow the reader player's isPlaying, and the button uses the
            // built-in play/pause player command rather than a session command.
            val play = CommandButton.Builder(if (activePlayer.isPlaying) 57396 else 57399).apply {
                setPlayerCommand(Player.COMMAND_PLAY_PAUSE)
                setDisplayName(text.getString(if (activePlayer.isPlaying) R.string.pause else R.string.play))
                setSlots(1)
            }.build()
            val next = buildControl("readerNext", 57412, text.getString(R.string.reader_next_chapter), 6, state.hasNextChapter
            )
            val forward = buildControl("readerForward", 1040470, "+15 s", 3, true)
            val close = buildControl("close", 57415, text.getString(R.string.close), 6, true)
            val buttons = listOf(back, previous, play, next, forward, close)
            media.setMediaButtonPreferences(buttons)
            return
        }
        // With no downloader rows the previous and next buttons take 10-second skip labels and
        // icons; with rows they become previous and next sentence.
        val navigable = downloader.rows.isEmpty()
        // True whenever buildEventParams returns anything but JsonNull; it gates previous, next,
        // loop and speed.
        val ready_ = downloader.buildEventParams() != JsonNull
        val previous = buildControl(
            "previous",
            if (navigable) 57433 else 57413,
            if (navigable) "\u221210 s" else text.getString(R.string.previous_sentence),
            2,
            ready_)
        // Unlike the reader layout, play or pause reads isPlaying from uiState and is enabled only
        // when isReady.
        val play = CommandButton.Builder(if (player.uiState.value.isPlaying) 57396 else 57399).apply {
            setPlayerCommand(Player.COMMAND_PLAY_PAUSE)
            setDisplayName(text.getString(if (player.uiState.value.isPlaying) R.string.pause else R.string.play))
            setSlots(1)
            setEnabled(player.isReady)
        }.build()
        val next = buildControl(
            "next",
            if (navigable) 57430 else 57412,
            if (navigable) "+10 s" else text.getString(R.string.next_sentence),
            3,
            ready_)
        val close = CommandButton.Builder(0).apply {
            // Close uses a drawable resource through setCustomIconResId instead of an icon value.
            setCustomIconResId(R.drawable.ic_notification_close)
            setSessionCommand(buildAction("close"))
            setDisplayName(text.getString(R.string.close))
            setSlots(6)
        }.build()
        val loop = buildControl(
            "loop",
            if (downloader.hasCaptions()) (if (!navigable) 57409 else 57408) else 1040448,
            text.getString(R.string.single_loop),
            6,
            ready_ && (navigable || downloader.currentSegment() != null))
        // The last slot is bookmark when there are rows and speed otherwise; bookmark flips
        // between add and remove by isCurrentSaved and needs a current segment and no
        // pendingRequest, ignoring ready_.
        val bookmark = if (!navigable) buildControl(
            "bookmark",
            (if (downloader.isCurrentSaved()) 1042534 else 59494),
            text.getString((if (downloader.isCurrentSaved()) R.string.remove_bookmark else R.string.bookmark)),
            6,
            ((downloader.currentSegment() != null && downloader.pendingRequest == null)),
        ) else buildControl(
            "speed",
            57448,
            "${text.getString(R.string.speed)} ${player.activePlayer.playbackParameters.speed}\u00d7",
            6,
            ready_)
        // The normal layout also has six buttons, passed to setMediaButtonPreferences in this
        // order.
        val buttons = listOf(previous, play, next, close, loop, bookmark)
        session?.setMediaButtonPreferences(buttons)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilding here refreshes the labels after a locale or other configuration change.
        updateNotification()
    }

    override fun onCreate() {
        super.onCreate()
        // Uses the same choice updateNotification makes, so its first call finds no player to
        // swap.
        val playerForService = if (player.playerState.readerMode) player.playerState.readerPlayer.value
        else player.activePlayer
        val builder = MediaSession.Builder(this, playerForService)
        val intent = PendingIntent.getActivity(this,
            71,
            Intent(this, MainActivity::class.java)
                .setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("welrania://player"))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        session = builder
            .setSessionActivity(intent)
            .setCallback(SessionButtonBuilder(this))
            .build()
        // The same listener replaces any earlier callback on both objects, so a change on either
        // side reruns updateNotification.
        playerListener.also { player.downloader.onPlayerSessionChanges = it
            player.playerState.onPlayerSessionChanges = it }
        updateNotification()
    }

    override fun onDestroy() {
        // Each callback is cleared only while it still holds this service's listener, leaving
        // alone any listener set there since.
        if (player.downloader.onPlayerSessionChanges === playerListener) player.downloader.onPlayerSessionChanges = null
        if (player.playerState.onPlayerSessionChanges === playerListener) player.playerState.onPlayerSessionChanges = null
        session?.release()
        session = null
        super.onDestroy()
    }

    companion object {
        internal const val NO_FLAGS = 0
        /**
         * close appears in both lists; every other name must match an action passed to
         * buildControl in its mode.
         */
        private val NormalActions = listOf(
            "previous", "next", "loop", "bookmark", "speed", "close")
        private val ReaderActions = listOf(
            "readerPrevious", "readerNext", "readerBack", "readerForward", "close")

        /**
         * Each custom button carries a session command from buildAction, a display label, one slot
         * preference and an enabled flag.
         */
        private fun buildControl(action: String, icon: Int, label: String, slot: Int, enabled: Boolean): CommandButton =
            CommandButton.Builder(icon)
                .setSessionCommand(buildAction(action))
                .setDisplayName(label)
                .setSlots(slot)
                .setEnabled(enabled)
                .build()

        /**
         * Session commands are named "welrania." plus the action, with empty extras; a handler
         * matching them must use the same strings.
         */
        private fun buildAction(action: String): SessionCommand =
            SessionCommand("welrania.$action", Bundle.EMPTY)
    }
}
