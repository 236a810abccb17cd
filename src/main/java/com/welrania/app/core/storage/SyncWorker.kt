/*
 * Sends a user's queued pending operations to the server, one page of the outbox at a time, in two
 * passes per page. The first pass posts grouped batches for operations whose config has a batch
 * block; the second sends every other operation on its own. On success, the operation is removed
 * and its receipt is written inside one coordinator transaction. A failure is recorded under
 * "sync.failures" with a retry time, and the earliest of those times re-enqueues this worker on
 * the user's unique "sync:<key>" chain. Ordering keys stop a later operation from overtaking an
 * earlier one that is waiting or has failed permanently.
 */
package com.welrania.app.core.storage

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.welrania.app.app.WelraNiaApplication
import app.diagnostics.DiagnosticLog
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import app.http.call.ApiException
import network.child
import network.childArray
import network.json
import network.jsonObjectOf
import network.longOrDefault
import network.optionalString
import network.requireLong
import network.requireString
import network.stringOrDefault
import ro.c_2
import com.welrania.app.feature.learning.ImagePreviewCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import app.storage.ApiPaths
import app.host.ApiClient
import app.storage.PendingOperation
import app.storage.Session
import kotlin.jvm.internal.Ref
import app.storage.SyncConfig
import sync.computeBackoff
import sync.isRetryable
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * WorkManager runs this worker with input "scope" holding the user key it was queued for; every
 * request built in the companion sets that key and requires a connected network.
 */
class SyncWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    /**
     * Returns failure only on a 401; every other way out returns success, and retries come from
     * the re-enqueue at the end rather than from Result.retry.
     */
    override suspend fun doWork(): Result {
        val app = applicationContext as WelraNiaApplication
        val component = app.component
        val session = component.sessionStore.state.value
        // If the session has no access or belongs to another user than the one queued, the run
        // ends without touching any outbox.
        if (!session.hasAccess() || session.userKey() != inputData.getString("scope")) return Result.success()
        // Earliest retryAt seen during the run, in epoch millis; Long.MAX_VALUE means nothing is
        // due again, so no follow-up run is queued.
        var soonest = Long.MAX_VALUE

        // Stores the server response under the receipt namespace configured for the operation.
        suspend fun storeReceipt(config: JsonElement, op: PendingOperation, body: JsonElement, response: JsonElement) =
            applyOperation(config, component, session, op, body, response)

        // Records a failed attempt and moves the next scheduled run to its retry time.
        suspend fun recordFailure(
            op: PendingOperation,
            config: JsonElement,
            status: Int,
            code: String,
            retryAfterSeconds: Long,
        ) {
            // The var is passed through a LongRef so scheduleRetry can lower it, then the possibly
            // lowered value is copied back.
            val next = Ref.LongRef().apply { element = soonest }
            scheduleRetry(component, session, next, op, config, status, code, retryAfterSeconds)
            soonest = next.element
        }

        // Ordering keys that later operations must not overtake.
        val blockedKeys = LinkedHashSet<String>()
        // Paging cursor: the sequence and id of the previous page's last operation are passed to
        // pending; -1 and "" ask for the first page.
        var afterSequence = -1L
        var afterId = ""
        // The label lets a retryable or network failure stop all remaining pages at once with
        // break@sync.
        sync@ while (true) {
            val page = component.syncCoordinator.pending(session.userKey(), afterSequence = afterSequence, afterId = afterId)
            // An empty page is the normal end of the outbox.
            if (page.isEmpty()) break
            // Ids the batch pass has attempted, succeeded or failed, so the single pass below does
            // not send them again.
            val handled = LinkedHashSet<String>()
            val configs = page.associate { it.id to component.syncCoordinator.configFor(it) }
            // Operations whose last failure asked for a later retry are held back.
            val waiting = page.filter { op ->
                val record = component.syncCoordinator.record(session.userKey(), "sync.failures", op.id)
                val failure = record?.let { json.parseToJsonElement(it.value) }
                // With no failure record, retryAt is 0 and the operation is not held. A record
                // with retryAt = now + 30000 holds it, and soonest drops to that time.
                val retryAt = if (failure != null) requireLong("retryAt", failure) else 0L
                if (retryAt > System.currentTimeMillis()) {
                    soonest = min(soonest, retryAt)
                    true
                } else {
                    false
                }
            }
            val waitingIds = waiting.map { it.id }.toSet()
            // The key is the JSON text of [config, payload value at the groupBy path], so
            // operations share a request only when both are equal. Two ops with the same config
            // and courseId "c1" land in one group.
            val groups = page
                .filter { it.id !in waitingIds && child("batch", configs.getValue(it.id)) != JsonNull }
                .groupBy { op ->
                    val batch = child("batch", configs.getValue(op.id))
                    val payload = json.parseToJsonElement(op.payload)
                    JsonArray(listOf(configs.getValue(op.id), child(requireString("groupBy", batch), payload))).toString()
                }
            for ((_, groupOps) in groups) {
                val batch = child("batch", configs.getValue(groupOps.first().id))
                val groupBy = requireString("groupBy", batch)
                val groupValue = child(groupBy, json.parseToJsonElement(groupOps.first().payload))
                val maxBytes = requireLong("maxBytes", batch).toInt()
                // Splits the group into chunks whose payloads fit within maxBytes.
                val chunks = ArrayList<MutableList<PendingOperation>>()
                var chunkBytes = 0
                for (op in groupOps) {
                    val length = op.payload.toByteArray(Charsets.UTF_8).size
                    if (chunks.isEmpty() || chunkBytes + length > maxBytes) {
                        chunks.add(ArrayList())
                        chunkBytes = 0
                    }
                    chunks.last().add(op)
                    chunkBytes += length
                }
                for (chunk in chunks) {
                    // A lone oversized op is skipped here and never enters handled, so the single
                    // pass sends it by itself.
                    if (chunk.size == 1 && chunk.first().payload.toByteArray(Charsets.UTF_8).size > maxBytes) continue
                    try {
                        // The session check runs both before sending and again before any local
                        // write of the result.
                        component.sessionStore.require(session)
                        val response = component.client.request(
                            requireString("path", batch),
                            "POST",
                            jsonObjectOf(
                                groupBy to groupValue,
                                requireString("itemsField", batch) to JsonArray(chunk.map { json.parseToJsonElement(it.payload) }),
                            ),
                        )
                        component.sessionStore.require(session)
                        // A missing or non-array "results" is thrown as an IOException and handled
                        // as a network failure below.
                        val results = child("results", response) as? JsonArray
                            ?: throw IOException("Invalid batch response")
                        // Only results whose "accepted" is exactly true count, matched to
                        // operations by the field that resultId names.
                        val acceptedIds = results
                            .filter { child("accepted", it) == JsonPrimitive(true) }
                            .map { optionalString(requireString("resultId", batch), it) }
                            .toSet()
                        // Removal and receipt share a transaction per accepted op. Ops not
                        // accepted stay in the outbox but are still marked handled, so a later run
                        // retries them.
                        component.syncCoordinator.transaction {
                            for (op in chunk) {
                                if (op.id !in acceptedIds) continue
                                val result = results.firstOrNull {
                                    optionalString(requireString("resultId", batch), it) == op.id
                                } ?: continue
                                component.syncCoordinator.remove(op)
                                storeReceipt(configs.getValue(op.id), op, json.parseToJsonElement(op.payload), result)
                            }
                        }
                        handled.addAll(chunk.map { it.id })
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: ApiException) {
                        // A 404 is neither logged nor recorded, and the chunk is not added to
                        // handled, so its ops go on to the single pass.
                        if (error.status != 404) {
                            DiagnosticLog.logError("sync", "footprint_batch", error)
                            // A 401 ends the run at once with no retry scheduled.
                            if (error.status == 401) return Result.failure()
                            for (op in chunk) {
                                val retry = child("retry", configs.getValue(op.id)).takeUnless { it == JsonNull }
                                    ?: SyncConfig.defaultRetryPolicy
                                // A non-retryable status gets a record with no retryAt or attempt.
                                // A retryable one goes through scheduleRetry with the server's
                                // retryAfterSeconds from the error details.
                                if (!isRetryable(error.status, retry)) {
                                    component.syncCoordinator.put(
                                        session.userKey(),
                                        "sync.failures",
                                        op.id,
                                        jsonObjectOf("path" to op.path, "status" to error.status, "code" to error.code),
                                    )
                                } else {
                                    recordFailure(
                                        op,
                                        configs.getValue(op.id),
                                        error.status,
                                        error.code,
                                        requireLong("retryAfterSeconds", error.details),
                                    )
                                }
                            }
                            handled.addAll(chunk.map { it.id })
                            // A retryable failure ends this run; the next one is scheduled below.
                            if (chunk.any { op ->
                                    val retry = child("retry", configs.getValue(op.id)).takeUnless { it == JsonNull }
                                        ?: SyncConfig.defaultRetryPolicy
                                    isRetryable(error.status, retry)
                                }
                            ) {
                                break@sync
                            }
                        }
                    } catch (error: IOException) {
                        DiagnosticLog.logError("sync", "footprint_batch", error)
                        for (op in chunk) {
                            recordFailure(op, configs.getValue(op.id), 0, "NETWORK_FAILED", 0L)
                        }
                        break@sync
                    }
                }
            }
            // Single pass over the same page, in page order, which the ordering keys depend on.
            for (pending in page) {
                if (pending.id in handled) continue
                // The op is read again by id, and is skipped when the coordinator no longer
                // returns it.
                val op = component.syncCoordinator.operation(session.userKey(), pending.id) ?: continue
                val config = component.syncCoordinator.configFor(op)
                val body = json.parseToJsonElement(op.payload)
                // Paths under ApiPaths.writePrefix are sent to "/api/ExampleRead/" plus the rest
                // of the path; other paths are sent unchanged.
                val path = if (op.path.startsWith(ApiPaths.writePrefix)) {
                    "/api/ExampleRead/" + op.path.removePrefix(ApiPaths.writePrefix)
                } else {
                    op.path
                }
                // Ordering key: target path plus the payload values named by the orderBy paths.
                val orderKey = JsonArray(
                    listOf<JsonElement>(JsonPrimitive(path)) + childArray("orderBy", config).map { selector ->
                        selector.jsonPrimitive.content.split('.').fold(body) { value, part -> child(part, value) }
                    },
                ).toString()
                // A waiting op blocks its key, so later ops with the same key stay queued this run
                // and the order is kept.
                if (op.id in waitingIds) {
                    blockedKeys.add(orderKey)
                } else if (!blockedKeys.contains(orderKey)) {
                    try {
                        component.sessionStore.require(session)
                        // The op id is passed with the request along with the method and body.
                        val response = component.client.request(path, op.method, body, op.id)
                        component.sessionStore.require(session)
                        component.syncCoordinator.transaction {
                            component.syncCoordinator.remove(op)
                            storeReceipt(config, op, body, response)
                        }
                    } catch (error: CancellationException) {
                        throw error
                    } catch (error: ApiException) {
                        // A config "errors" entry matches on code and, when it has a status, on
                        // status too. A match counts as completion, so the op is removed and the
                        // entry itself is stored as the receipt.
                        val declared = childArray("errors", config).firstOrNull { entry ->
                            optionalString("code", entry) == error.code &&
                                (child("status", entry) == JsonNull || requireLong("status", entry).toInt() == error.status)
                        }
                        if (declared != null) {
                            component.sessionStore.require(session)
                            component.syncCoordinator.transaction {
                                component.syncCoordinator.remove(op)
                                storeReceipt(config, op, body, declared)
                            }
                        } else {
                            DiagnosticLog.logError("sync", "send", error, "${op.method} ${op.path} operationId=${op.id}")
                            // A 401 ends the run with failure and records nothing for the op.
                            if (error.status == 401) return Result.failure()
                            val retry = child("retry", config).takeUnless { it == JsonNull } ?: SyncConfig.defaultRetryPolicy
                            // A permanent failure is recorded with a timestamp, and its key is
                            // blocked so that later ops for the same target are held behind it.
                            if (!isRetryable(error.status, retry)) {
                                component.sessionStore.require(session)
                                component.syncCoordinator.put(
                                    session.userKey(),
                                    "sync.failures",
                                    op.id,
                                    jsonObjectOf(
                                        "path" to op.path,
                                        "status" to error.status,
                                        "code" to error.code,
                                        "at" to System.currentTimeMillis(),
                                    ),
                                )
                                blockedKeys.add(orderKey)
                            } else {
                                // A retryable failure stops the whole run, and the re-enqueue
                                // below resumes once the earliest retry time has passed.
                                recordFailure(op, config, error.status, error.code, requireLong("retryAfterSeconds", error.details))
                                break@sync
                            }
                        }
                    } catch (error: IOException) {
                        // Network errors are always treated as retryable and end the run.
                        DiagnosticLog.logError("sync", "send", error, "${op.method} ${op.path} operationId=${op.id}")
                        recordFailure(op, config, 0, "NETWORK_FAILED", 0L)
                        break@sync
                    }
                }
            }
            // The cursor moves past the whole page, including ops that were skipped or blocked,
            // and those are picked up by a later run.
            afterSequence = page.last().sequence
            afterId = page.last().id
        }
        // Delay is soonest minus now, clamped at 0. If retryAt = now + 30000, the next run starts
        // about 30 s later.
        if (soonest != Long.MAX_VALUE) {
            val request = OneTimeWorkRequest.Builder(SyncWorker::class.java)
                .setInputData(workDataOf("scope" to session.userKey()))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setInitialDelay((soonest - System.currentTimeMillis()).coerceAtLeast(0L), TimeUnit.MILLISECONDS)
                .build()
            // APPEND_OR_REPLACE on this user's chain queues the follow-up after the running work.
            // get() blocks until WorkManager has recorded the enqueue.
            WorkManager.getInstance(applicationContext)
                .enqueueUniqueWork("sync:${session.userKey()}", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
                .result
                .get()
        }
        return Result.success()
    }

    /** The outbox run under the other build's name. */
    suspend fun syncPending(): Result = doWork()

    companion object {
        @JvmField
        val lock = c_2()

        /** [lock] under the other build's name (AppUtils.runSyncTask holds it): one sync lock. */
        @JvmStatic
        val syncMutex: Mutex get() = lock

        /**
         * Queues a sync run for [scope] unless one is running, and waits for the enqueue: the body
         * ConfigValue.runSync runs under the same lock (ImagePreviewCoroutine mode 1).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun performSync(context: Context, scope: String) =
            withContext(Dispatchers.IO, ImagePreviewCoroutine(context, scope, null) as suspend CoroutineScope.() -> Unit)

        /**
         * An operation the server took: its answer is stored under the receipt namespace the
         * operation's config names ({id, <bodyField>: the body's value, response}); with a blank
         * namespace no receipt is written.
         */
        @JvmStatic
        suspend fun applyOperation(
            config: JsonElement,
            container: ApiClient,
            session: Session,
            op: PendingOperation,
            body: JsonElement,
            response: JsonElement,
        ) {
            // The namespace is read with "" as the default, so a config without a receipt
            // namespace writes nothing.
            val namespace = stringOrDefault(child("receipt", config), "namespace", "")
            if (namespace.isNotBlank()) {
                // bodyField names a string in the body that is copied into the receipt. With
                // bodyField "lessonId" and body {"lessonId":"L1"}, the stored value is {id,
                // lessonId:"L1", response}.
                val bodyField = requireString("bodyField", child("receipt", config))
                container.syncCoordinator.put(
                    session.userKey(),
                    namespace,
                    op.id,
                    jsonObjectOf("id" to op.id, bodyField to requireString(bodyField, body), "response" to response),
                )
            }
        }

        /** A declared or reported failure kept as the operation's receipt (see applyOperation). */
        @JvmStatic
        suspend fun handleReceiptFailure(
            config: JsonElement,
            container: ApiClient,
            session: Session,
            op: PendingOperation,
            body: JsonElement,
            response: JsonElement,
        ) = applyOperation(config, container, session, op, body, response)

        /**
         * A failed attempt: counted in sync.failures with its retry time (now + the config's
         * backoff, or the default policy's), and [soonest] moved to it when earlier.
         */
        @JvmStatic
        suspend fun scheduleRetry(
            container: ApiClient,
            session: Session,
            soonest: Ref.LongRef,
            op: PendingOperation,
            config: JsonElement,
            status: Int,
            code: String,
            retryAfterSeconds: Long,
        ) {
            val previous = container.syncCoordinator.record(session.userKey(), "sync.failures", op.id)
            val failure = previous?.let { json.parseToJsonElement(it.value) }
            // The attempt count comes from the previous record plus one, starting at 1 when there
            // is none. A record with attempt 2 gives attempt 3.
            val attempt = (failure?.let { longOrDefault(it, "attempt", 0L) } ?: 0L).toInt() + 1
            val retry = child("retry", config).takeUnless { it == JsonNull } ?: SyncConfig.defaultRetryPolicy
            // computeBackoff's result is taken as seconds and turned into millis. A result of 30
            // gives retryAt = now + 30000.
            val retryAt = System.currentTimeMillis() + computeBackoff(retry, attempt, retryAfterSeconds) * 1000
            // The record is overwritten, not appended, so only the latest attempt and retry time
            // are kept per op.
            container.syncCoordinator.put(
                session.userKey(),
                "sync.failures",
                op.id,
                jsonObjectOf(
                    "path" to op.path,
                    "code" to code,
                    "status" to status,
                    "attempt" to attempt,
                    "retryAt" to retryAt,
                ),
            )
            // soonest only ever moves earlier, never later.
            soonest.element = min(soonest.element, retryAt)
        }

        /** scheduleRetry under the batch path's name. */
        @JvmStatic
        suspend fun handleOperationFailure(
            container: ApiClient,
            session: Session,
            soonest: Ref.LongRef,
            op: PendingOperation,
            config: JsonElement,
            status: Int,
            code: String,
            retryAfterSeconds: Long,
        ) = scheduleRetry(container, session, soonest, op, config, status, code, retryAfterSeconds)

        /** scheduleRetry under the single path's name. */
        @JvmStatic
        suspend fun sendOperation(
            container: ApiClient,
            session: Session,
            soonest: Ref.LongRef,
            op: PendingOperation,
            config: JsonElement,
            status: Int,
            code: String,
            retryAfterSeconds: Long,
        ) = scheduleRetry(container, session, soonest, op, config, status, code, retryAfterSeconds)

        /** Queues a sync run for [scope] on the user's chain, as doWork reschedules itself, without delay. */
        @JvmStatic
        fun enqueueSync(context: Context, scope: String) {
            // No initial delay, and the call returns without waiting for the enqueue to finish.
            val request = OneTimeWorkRequest.Builder(SyncWorker::class.java)
                .setInputData(workDataOf("scope" to scope))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            WorkManager.getInstance(context).enqueueUniqueWork("sync:$scope", ExistingWorkPolicy.APPEND_OR_REPLACE, request)
        }

        // for PlatformCommandHandler
        /** Runs a sync of [scope] now, replacing what waits on the user's chain (a delayed retry). */
        @JvmStatic
        fun runNow(context: Context, scope: String) {
            val request = OneTimeWorkRequest.Builder(SyncWorker::class.java)
                .setInputData(workDataOf("scope" to scope))
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .build()
            // REPLACE cancels whatever is queued or running on the chain, a delayed retry
            // included, before this request runs.
            WorkManager.getInstance(context).enqueueUniqueWork("sync:$scope", ExistingWorkPolicy.REPLACE, request)
        }

        /** Cancels the queued and running sync of [scope]. */
        @JvmStatic
        fun cancel(context: Context, scope: String) {
            // get() blocks until the cancellation has been recorded by WorkManager.
            WorkManager.getInstance(context).cancelUniqueWork("sync:$scope").result.get()
        }
    }
}
