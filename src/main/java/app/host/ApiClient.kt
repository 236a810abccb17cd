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
    val settings: SessionStore get() = sessionStore
    val account: SessionStore get() = sessionStore

    val syncCoordinator: LocalStorage get() = repository
    val store: LocalStorage get() = repository
    val storage: LocalStorage get() = repository

    /** Text shared into the app (ACTION_SEND text/plain) until JS takes it; AppModule reports it. */
    val sharedText = MutableStateFlow<String?>(null)

    /** Where MainActivity hands a shared text. */
    val shareIntake = ShareIntake(sharedText)

    // for ViewLoaderCallback
    /** The offline downloads' HTTP calls in flight, by download key. */
    @JvmField
    val activeDownloads = java.util.concurrent.ConcurrentHashMap<String, ep.i_2>()
}

/** The container under the name the React host provider (kind 0) and the session collector use. */
typealias OfflineDownloader = ApiClient
