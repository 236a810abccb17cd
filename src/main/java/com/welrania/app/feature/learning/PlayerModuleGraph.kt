package com.welrania.app.feature.learning

import android.content.Context
import app.storage.Session
import app.storage.SessionStore
import app.media.PlaybackController
import app.media.PlaybackState2
import com.welrania.app.core.storage.SyncWorker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

// The player module's build reads these storage and sync members under other names.

/** The session's sync scope, the key SyncWorker chains its runs under. */
internal val Session.id: String get() = userKey()

/** Fails when [session] is no longer the active session (requireActive). */
internal fun SessionStore.markActive(session: Session) = requireActive(session)

/** Queues a sync run for [scope] (enqueueSync). */
internal fun SyncWorker.Companion.enqueue(context: Context, scope: String) = SyncWorker.enqueueSync(context, scope)

/** The deadlines the background-playback policy is re-checked at: the background window's end. */
internal val PlaybackController.policyDeadlines: StateFlow<Long> get() = backgroundUntil

/** The native player's state in the other build's type, as PlayerStateCollector kind 2 reads it. */
internal val PlaybackController.events: Flow<PlaybackState2>
    get() = state.map {
        PlaybackState2(it.position, it.duration, it.playing, it.buffering, it.error, it.playWhenReady, it.rate, it.rates, null, it.surfaceReady)
    }
