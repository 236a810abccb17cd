package app.host

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.bridge.OfflineStore
import app.core.TypedHolder
import app.http.call.JsonHelpers
import app.media.PlaybackController
import app.media.ReaderAudioSession
import app.storage.LocalStorage
import app.storage.Session
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The player side of the platform commands (graph.controller): the player itself and the reader's
 * read-aloud session on it, whose events go to the reader hub AppModule listens to.
 */
class PlatformController(context: Context, val player: PlaybackController, hub: ReaderHub) {
    val readerAudio: ReaderAudioSession = ReaderAudioSession(context, player).apply {
        eventSink = bridge.EventSink { hub.audio.send(it) }
    }

    /** Until when (wall-clock ms) playback may go on in the background. */
    val backgroundPlaybackUntil get() = player.backgroundUntil

    /** Stops what plays: speech, the learning run and the read-aloud session. */
    fun stopPlayback() {
        player.stopAll()
        player.stopLearning(false)
        if (readerAudio.sessionActive) readerAudio.dispatchAction(0L, "pause")
    }

    fun setPlaying(playing: Boolean) {
        player.activePlayer().playWhenReady = playing
    }

    /** Speaks a request; [onEnd] runs when it ends, [onProgress] gets the spoken character index. */
    suspend fun speak(request: JsonElement, onEnd: (() -> Unit)?, onProgress: ((Int) -> Unit)?) {
        val listener: ((IntRange?) -> Unit)? = onProgress?.let { progress -> { range -> range?.let { progress(it.first) } } }
        player.highlightListener = listener
        try {
            player.speak(request, {}, { onEnd?.invoke() }, false)
        } finally {
            if (player.highlightListener === listener) player.highlightListener = null
        }
    }

    fun stopSpeech() = player.stopSpeech()
}

/** The offline side of the platform commands (graph.offline), over the offline download engine. */
class OfflineCommands(private val context: Context, private val store: OfflineStore) {
    fun isConnected(): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** The server's request id of the offline task [offlineId] of [owner]'s scope. */
    fun serverId(owner: Session, offlineId: String): String =
        JsonHelpers.getStringOrDefault(store.getCheckedRecord(owner, offlineId), "requestId", "")

    /**
     * Removes every task of the scope [storageKey] and of its sub-scopes: its run stopped, its
     * work cancelled, its files deleted (the first commit's removeScopedJobs).
     */
    suspend fun clear(storageKey: String) {
        app.bridge.removeScopedJobs(store, storageKey)
        store.onTasksChanged?.invoke()
    }

    /** One offline command: {action: pause|resume|get, id}. */
    suspend fun handle(command: JsonElement, owner: Session): JsonElement {
        val id = JsonHelpers.getStringOrDefault(command, "id", "")
        return when (JsonHelpers.getStringOrDefault(command, "action", "")) {
            "pause" -> { store.pause(id); JsonPrimitive(true) }
            "resume" -> { store.resume(owner, id); JsonPrimitive(true) }
            "get" -> store.getCheckedRecord(owner, id)
            else -> error("Unsupported offline operation")
        }
    }
}

/** The account's stored records (graph.accountStore): clear drops every record of a scope. */
class AccountStore(private val storage: LocalStorage) {
    suspend fun clear(storageKey: String) = storage.clearScope(storageKey)
}

/** Short feedback sounds (graph.sounds) on one SoundPool, loaded by the sound-effect loader (TypedHolder). */
class FeedbackSounds(private val context: Context) {
    private val loader: TypedHolder by lazy {
        TypedHolder(
            SoundPool.Builder()
                .setMaxStreams(4)
                .setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).build())
                .build(),
        )
    }
    private val ids = java.util.concurrent.ConcurrentHashMap<String, Int>()

    /** Loads [uri] (a file path or file: URI) once, suspending until the pool has it; answers its sound id. */
    suspend fun loadSync(uri: String): Int =
        ids[uri] ?: (loader.loadSound(android.net.Uri.parse(uri).path ?: uri) as Int).also { ids[uri] = it }

    fun play(soundId: Int, volume: Float) {
        (loader.primary as SoundPool).play(soundId, volume, volume, 1, 0, 1f)
    }
}
