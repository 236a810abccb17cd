/*
 * Top-level suspend helpers that run a learning action against the module graph, launch an image
 * crop, and write sync policies and records through the sync DAO. runSyncAction first checks that
 * the caller's context generation is still current, then parses the JSON args, registers the
 * context and runs performSyncAction inside offline-run tracking. The tracking is keyed by
 * offlineId and offlineRunId read from the payload, with empty-string defaults.
 */
package com.welrania.app.feature.learning

import android.graphics.Bitmap
import android.net.Uri
import app.api.JsonUtils
import crop.CropRequest
import expo.modules.imagepicker.ImagePickerOptions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import picker.PickerModule
import app.storage.LocalStorage
import storage.PolicyRecord
import app.storage.StorageKey
import app.storage.StoredRecord

internal suspend fun runSyncAction(module: AppModule, name: String, contextGeneration: String, args: String): Any? {
    val context = module.graph.contexts.state.value
    // The generation is compared as a string, so a caller holding "6" while the current generation
    // is 7 throws here before any parsing or registration.
    if (context.generation.toString() != contextGeneration) {
        throw IllegalStateException("Learning context changed")
    }
    // These actions carry payloads that are parsed off the calling thread.
    val payload = when (name) {
        "streamFrames", "digest", "api", "store", "wordSegments",
        "scriptEvaluate", "digests", "publicJson" -> withContext(Dispatchers.Default) {
            JsonUtils.json.parseToJsonElement(args)
        }
        else -> JsonUtils.json.parseToJsonElement(args)
    }
    module.graph.contexts.register(context)
    return module.graph.offlineRuns.runTracked(
        context,
        JsonUtils.getJsonString(payload, "offlineId", ""),
        JsonUtils.getJsonString(payload, "offlineRunId", ""),
    ) {
        performSyncAction(name, module, payload, context, contextGeneration)
    }
}

/**
 * The URI is passed as a string; options, directory and format go into CropRequest unchanged.
 */
internal suspend fun runCropImage(launcher: PickerModule, profilePath: Uri, options: ImagePickerOptions, directory: File, format: Bitmap.CompressFormat): Any? {
    return launcher.cropImageLauncher.launch(
        CropRequest(
            profilePath.toString(),
            options,
            directory,
            format,
        ),
    )
}

internal suspend fun runImportFiles(list: List<PolicyRecord>, storage: LocalStorage, policies: JsonElement) {
    for (record in list) {
        val existing = storage.database.syncDao().findSetting(record.ownerId, record.entityId)
        // Only records with no stored setting get policies written; existing settings keep theirs.
        if (existing == null) {
            // Without explicit policies, fall back to the ones stored on the record.
            val value = if (policies != JsonNull) policies else storage.parsePolicy(record.policyJson)
            storage.putSetting(record.ownerId, "sync.policies", record.entityId, value)
        }
    }
    // Every record in the list is inserted here, including those skipped above.
    storage.database.syncDao().insertPolicies(list)
}

internal suspend fun runStoreRecords(record: StoredRecord, storage: LocalStorage, ownerId: String, key: String, entityId: String) {
    // Deleting by id before inserting replaces any earlier row with the same id.
    storage.database.syncDao().deleteByIds(listOf(record.id))
    storage.database.syncDao().insertRecords(listOf(record))
    storage.enqueue(listOf(StorageKey(ownerId, key, entityId)))
}
