package app.host

import android.content.Context
import androidx.room.Room
import app.storage.LocalStorage
import app.storage.SessionStore
import app.storage.SyncUrlKt
import com.welrania.app.core.storage.AppDatabase
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's dependency container, the type WelraNiaApplication.getComponent() hands out. It builds
 * the parts in the order app.bootstrap.AppContainer does (the session store first, then the
 * "welrania.db" database with its record migration, then the storage engine over it) and hands
 * each out under the names its callers read.
 */
open class ApiClient(@JvmField val context: Context) {
    @JvmField
    val sessionStore: SessionStore = SessionStore(context)

    // The builder gets its migration before build() opens the database.
    private val db: AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "welrania.db")
            .addMigrations(SyncUrlKt.recordMigration)
            .build()

    @JvmField
    val repository: LocalStorage = LocalStorage(db)

    val sessions: SessionStore get() = sessionStore
    val account: SessionStore get() = sessionStore

    val syncCoordinator: LocalStorage get() = repository
    val store: LocalStorage get() = repository
    val storage: LocalStorage get() = repository

    /** Text shared into the app (ACTION_SEND text/plain) until JS takes it; AppModule reports it. */
    val sharedText = MutableStateFlow<String?>(null)

    /** Where MainActivity hands a shared text. */
    val shareIntake = ShareIntake(sharedText)

    // for RecordingController
    /** The API client (app.http.call), built on first use; each call reads the device locale for x-locale. */
    internal val api: app.http.call.ApiClient by lazy {
        app.http.call.ApiClient(context, sessionStore, object : app.tasks.TaskDispatcher {
            override fun invoke(): String = java.util.Locale.getDefault().toLanguageTag()
        })
    }

    // for PlaybackController, PlayerModule, PlayerSurfaceView and WelraNiaPlaybackService
    /** The API client the player fetches speech over, on the container's session store. */
    internal val playerApi get() = api

    /** The speech audio cache, one file per cache key. */
    val speechCache by lazy { app.dispatch.CacheRunner(java.io.File(context.cacheDir, "speech")) }

    /** The player (media, speech, embedded YouTube, read-ahead); built on first use. */
    val player: app.media.PlaybackController by lazy {
        app.media.PlaybackController(context, playerApi, speechCache)
    }

    /** The player under the media session service's and the recorder's name. */
    val playback: app.media.PlaybackController get() = player

    // for CaptionController
    /** The services the player reads its server from: serverConfig is the current session (its baseUrl). */
    val services by lazy { PlayerServices(sessionStore) }

    // for PlayerModule
    /** The remote runtime policy as the player module reads it (settings.current.json). */
    val settings by lazy { RuntimeSettings(app.diagnostics.RuntimePolicyLoader.getInstance(context)) }

    /** Where the player module saves web playback progress for the sync worker. */
    val database by lazy { app.storage.PlaybackProgressStore(db, repository) }

    // for PlaybackController (speech from an offline package)
    /** The downloaded offline packages, as the player resolves a package's file. */
    val offlinePackages by lazy { app.offline.OfflinePackages(context, sessionStore) }

    // for ViewLoaderCallback
    /** The offline downloads' HTTP calls in flight, by download key. */
    @JvmField
    val activeDownloads = java.util.concurrent.ConcurrentHashMap<String, ep.i_2>()
}

/** The container under the name the React host provider (kind 0) and the session collector use. */
typealias OfflineDownloader = ApiClient

/** What the caption controller reads off the container: the server of the current session. */
class PlayerServices(private val sessionStore: SessionStore) {
    val serverConfig: kotlinx.coroutines.flow.StateFlow<app.storage.Session> get() = sessionStore.state
}

/** The remote runtime policy under the player module's names: current.json is the policy in force. */
class RuntimeSettings(private val loader: app.diagnostics.RuntimePolicyLoader) {
    val current: Snapshot get() = Snapshot(loader.policy.unwrap())

    class Snapshot(val json: kotlinx.serialization.json.JsonElement)
}
