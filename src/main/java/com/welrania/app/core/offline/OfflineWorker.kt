/*
 * Runs one queued offline download as a WorkManager coroutine job, with a process-wide mutex
 * letting only one run proceed at a time. It skips work when the session no longer matches the
 * queued scope, then registers, foregrounds and prepares the download under a fresh run id and
 * suspends until the downloader's progress LiveData emits true. Cancellation is rethrown, while
 * other errors hand off to the downloader's retry scheduling and still report success. Cleanup
 * always stops the task, detaches the event listener and removes the progress observer.
 */
package com.welrania.app.core.offline

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.bridge.ModuleEventListener
import app.bridge.emitRunEvent
import com.welrania.app.R
import com.welrania.app.app.WelraNiaApplication
import events.RunEventEmitter
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import notifications.createForegroundInfo

class OfflineWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * The mutex lives in the companion, so every worker instance in the process shares it and a
     * second run suspends here until the first returns.
     */
    override suspend fun doWork(): Result = mutex.withLock {
        val application = applicationContext as WelraNiaApplication
        val component = application.component
        // A missing id is a permanent failure, since nothing could be downloaded.
        val id = inputData.getString("id") ?: return@withLock Result.failure()
        // Nothing to do when the stored session no longer matches the queued scope.
        if (!component.sessionStore.state.value.isLoggedIn ||
            component.sessionStore.state.value.userKey != inputData.getString("scope")
        ) {
            return@withLock Result.success()
        }

        // Each attempt gets its own run id, which keys every downloader call, so attempts on the
        // same id stay apart.
        val runId = UUID.randomUUID().toString()
        // Cleanup removes the observer only when this flag shows that attaching finished.
        var observing = false
        var progressSource: LiveData<Boolean>? = null
        val done = CompletableDeferred<Unit>()
        val observer = object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // False values are ignored, so the await below waits for the first true; the
                // observer then unhooks itself.
                if (value) {
                    progressSource?.removeObserver(this)
                    done.complete(Unit)
                }
            }
        }
        val downloader = component.offlineDownloader
        // The run's headless JS task (emitRunEvent), ended with the run.
        val eventBridge = Ref.ObjectRef<RunEventEmitter?>()
        // This stays 0 unless set, and finishTask runs only for a nonzero value.
        val eventId = Ref.IntRef()
        val runListener = ModuleEventListener(eventId, ik.q_2())
        try {
            downloader.registerTask(component.sessionStore.state.value, id, runId)
            emitRunEvent(application, eventBridge, runListener, eventId, id, runId, this@OfflineWorker)
            val notificationText = applicationContext.getString(R.string.offline_preparing)
            setForeground(createForegroundInfo(applicationContext, id, notificationText))
            downloader.prepareTask(component.sessionStore.state.value, id, runId)
            // LiveData observers have to be attached on the main thread.
            withContext(Dispatchers.Main.immediate) {
                val source = application.component.offlineDownloader.progressFor(id, runId)
                progressSource = source
                source.observeForever(observer)
                observing = true
            }
            done.await()
            // Only a run recorded in completedRuns is marked completed; a true progress value
            // without that entry still returns success.
            if (downloader.completedRuns.remove(runId) == true) {
                downloader.markCompleted(component.sessionStore.state.value, id)
            }
            Result.success()
        } catch (cancellation: CancellationException) {
            // CancellationException is an Exception, so it must be rethrown before the generic
            // branch would swallow it.
            throw cancellation
        } catch (error: Exception) {
            downloader.scheduleRetry(component.sessionStore.state.value, id, error)
            // Retrying is left to the downloader, so WorkManager is not asked to retry.
            Result.success()
        } finally {
            downloader.stopTask(id, runId)
            eventBridge.element?.run {
                removeListener(runListener)
                if (eventId.element != 0) finishTask(eventId.element)
            }
            // NonCancellable keeps this switch to the main thread working after cancellation, when
            // a plain withContext would throw and leave the observer attached.
            withContext(NonCancellable + Dispatchers.Main.immediate) {
                if (observing) {
                    progressSource?.removeObserver(observer)
                }
            }
        }
    }

    private companion object {
        // Runs one offline download at a time.
        val mutex = Mutex()
    }
}
