package com.welrania.app.feature.learning

import android.content.Context
import app.storage.Session
import app.storage.SessionStore
import com.welrania.app.core.storage.SyncWorker

// The player module's build reads these storage and sync members under other names.

/** The session's sync scope, the key SyncWorker chains its runs under. */
internal val Session.id: String get() = userKey()

/** Fails when [session] is no longer the active session (requireActive). */
internal fun SessionStore.markActive(session: Session) = requireActive(session)

/** Queues a sync run for [scope] (enqueueSync). */
internal fun SyncWorker.Companion.enqueue(context: Context, scope: String) = SyncWorker.enqueueSync(context, scope)
