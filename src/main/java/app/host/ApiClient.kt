package app.host

import android.content.Context
import androidx.room.Room
import app.diagnostics.LocaleResolver
import app.diagnostics.RuntimePolicyLoader
import app.storage.LocalStorage
import app.storage.Session
import app.storage.SessionStore
import app.storage.SyncUrlKt
import app.tasks.TaskDispatcher
import com.welrania.app.core.storage.AppDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The app's dependency container, the type WelraNiaApplication.getComponent() hands out (the
 * tree also names it OfflineDownloader, app.bootstrap.AppContainer and host.ApiClient). It builds
 * the parts in the order app.bootstrap.AppContainer does (the session store first, then the
 * "welrania.db" database with its record migration, then the storage engine over it, then the
 * API client over the session store) and hands each out under the names its callers read. Parts
 * no start step needs are built on first use.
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

    /**
     * The backend client (app.bootstrap.AppContainer's syncManager): session checks on the session
     * store, each call's x-locale from the app's resolved UI language.
     */
    internal val client: app.http.call.ApiClient by lazy {
        app.http.call.ApiClient(
            context,
            sessionStore,
            object : TaskDispatcher {
                override fun invoke(): String = LocaleResolver.resolveLocale(context)
            },
        )
    }
    internal val api: app.http.call.ApiClient get() = client
    internal val syncManager: app.http.call.ApiClient get() = client

    /** The runtime policy (asset overlaid by the stored value) the clients take their limits from. */
    val config: RuntimePolicyLoader get() = RuntimePolicyLoader.getInstance(context)

    /** The shared network pieces: the backend client and its OkHttp clients. */
    internal val services: Services by lazy { Services(client, sessionStore) }

    /** App preferences JS reads in its snapshot and sets by command. */
    val preferences: Preferences by lazy { Preferences(context) }

    /** JS's named commands (AppModule.command). */
    val commands = AppCommands()

    /** The reader's parts AppModule listens to: the read-aloud audio events. */
    val reader = ReaderHub()

    /** Offline download events AppModule forwards to JS. */
    val offlineDownloads = OfflineDownloadEvents()

    /** Told of every change of the default network (AppModule's NetworkChangeCallback). */
    @JvmField
    val networkMonitor = NetworkMonitor()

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

    // for PlayerModule
    /** The remote runtime policy as the player module reads it (settings.current.json). */
    val settings by lazy {
        RuntimeSettings(app.diagnostics.RuntimePolicyLoader.getInstance(context)).also { settings ->
            settings.sessionStore = sessionStore
            settings.httpClient = { client.httpClient }
        }
    }

    /** Where the player module saves web playback progress for the sync worker. */
    val database by lazy { app.storage.PlaybackProgressStore(repository) }

    // for PlaybackController (speech from an offline package)
    /** The downloaded offline packages, as the player resolves a package's file. */
    val offlinePackages by lazy { app.offline.OfflinePackages(context, sessionStore) }

    // for ViewLoaderCallback
    /** The offline downloads' HTTP calls in flight, by download key. */
    @JvmField
    val activeDownloads = java.util.concurrent.ConcurrentHashMap<String, ep.i_2>()

    // for PlayerEventHandler
    /** The offline library's change hook (AppModule's offline events) under the collector's name. */
    val library: OfflineDownloadEvents get() = offlineDownloads

    // for DispatchingCollector
    /** The backend's two OkHttp clients: regular calls, and offline downloads on their own dispatcher. */
    val apiClient: HttpClients by lazy { HttpClients(client.httpClient, client.offlineHttpClient) }

    /** The backend calls in flight, shared by identical requests; a new session epoch drops them. */
    val requestCache get() = client.inFlightRequests

    /** The offline jobs of the signed-in pair, by id; a new session epoch empties and reloads it. */
    val jobStore by lazy { JobStore(context) }

    /** Runs for the container's lifetime; the session-epoch reset collects on it. */
    val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)

    init {
        // Every published session goes through the epoch reset: calls of other epochs are
        // cancelled, the stores cleared, sync queued when logged in, then the jobs reloaded.
        val lastEpoch = kotlin.jvm.internal.Ref.LongRef()
        scope.launch { sessionStore.state.collect(DispatchingCollector(lastEpoch, this@ApiClient, scope)) }
    }

    // for OfflineWorker, OfflinePauseReceiver and OfflineStore
    /** The offline download engine; its stop, progress and change events go to offlineDownloads. */
    val offlineDownloader: app.bridge.OfflineStore by lazy {
        app.bridge.OfflineStore(this).apply {
            taskStoppedListener = app.bridge.TaskStoppedListener { id, runId ->
                endRun(runId)
                offlineDownloads.onStopped?.invoke(id, runId)
            }
            progressListener = app.bridge.ProgressListener { id, received, total -> offlineDownloads.onProgress?.invoke(id, received, total) }
            onTasksChanged = { offlineDownloads.onChanged?.invoke() }
        }
    }

    /** The session guard the offline store checks a task's session with. */
    val analytics: SessionGuard get() = SessionGuard(sessionStore)

    // for ExerciseCommandHandler and BridgeErrorReporter
    init {
        repository.sessionProvider = sessionStore
    }

    /** The session in force under the boot-state name (open.peek()). */
    val boot by lazy { BootState(sessionStore) }

    // for SessionSnapshotSync
    /** The offline download events under the name the offline-work collector reads. */
    val events: OfflineDownloadEvents get() = offlineDownloads

    // for PlatformCommandHandler
    /** The player side of the platform commands: the player and the reader's read-aloud session. */
    val controller: PlatformController by lazy { PlatformController(context, player, reader) }

    /** The offline side of the platform commands, over the offline download engine. */
    val offline: OfflineCommands by lazy { OfflineCommands(context, offlineDownloader) }

    /** The account's stored records. */
    val accountStore: AccountStore get() = AccountStore(repository)

    /** Feedback sounds. */
    val sounds: FeedbackSounds by lazy { FeedbackSounds(context) }

    // for StartupWorker
    /** The session events AppModule reports as "session" snapshots. */
    val eventHub = EventHub(sessionStore.state)

    /** The shared text AppModule reports as "shared". */
    val updates: kotlinx.coroutines.flow.StateFlow<String?> get() = sharedText

    init {
        repository.changes = preferences.values
    }

    // for OfflineStore (its downloadAsset piece)
    /** The backend client whose OkHttp client fetches offline assets. */
    internal val network: app.http.call.ApiClient get() = client

    /** The shared speech/word audio cache an offline asset is restored from and stored into. */
    val mediaCache: app.dispatch.CacheRunner get() = speechCache

    // for AppModule
    /** Runs JS commands under the offline task run they name (AppModule's command handler). */
    val offlineRuns by lazy { OfflineRuns(offlineDownloader) }

    // for LearningJob
    /** The session store under the other build's shrunk name: b.a(session) throws unless session is still current. */
    @JvmField
    val b = CurrentSessionCheck(sessionStore)
}

/** The session store's learning-context check under the other build's shrunk name (a). */
class CurrentSessionCheck(private val sessionStore: SessionStore) {
    fun a(session: app.storage.Session) = sessionStore.checkLearningContext(session)
}

/** Checks that a session is still the current one (throws otherwise). */
class SessionGuard(private val sessionStore: SessionStore) {
    fun check(session: app.storage.Session) = sessionStore.ensureCurrent(session)
}

/** The container's OkHttp clients under the session-epoch reset's names. */
class HttpClients(val primaryClient: okhttp3.OkHttpClient, val secondaryClient: okhttp3.OkHttpClient)

/** The container under the name the React host provider (kind 0) and the session collector use. */
typealias OfflineDownloader = ApiClient

/** The remote runtime policy under the player module's names: current.json is the policy in force. */
class RuntimeSettings(private val loader: app.diagnostics.RuntimePolicyLoader) {
    val current: Snapshot get() = Snapshot(loader.policy.unwrap())

    // for OfflineStore
    internal var sessionStore: SessionStore? = null
    internal var httpClient: (() -> okhttp3.OkHttpClient)? = null

    /** Throws unless [session] is still the current one. */
    fun validateSession(session: app.storage.Session) = sessionStore!!.ensureCurrent(session)

    /** The HTTP client offline media ranges are fetched with. */
    val repository: zk.e0 get() = zk.e0(httpClient!!())

    class Snapshot(val json: kotlinx.serialization.json.JsonElement)
}

/** The session store as the bridge's error reporter reads it: open.peek() is the session in force. */
class BootState(private val sessions: SessionStore) {
    val open = Open()

    inner class Open {
        fun peek(): app.storage.Session = sessions.currentSession()
    }
}

/** The session state under the name AppModule's start collectors read (eventHub.events). */
class EventHub(val events: kotlinx.coroutines.flow.Flow<app.storage.Session>)
