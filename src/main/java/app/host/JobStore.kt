package app.host

import android.content.Context
import android.util.AtomicFile
import app.storage.Session
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The offline jobs of the signed-in pair by id: each is the transfer record of a task directory
 * under files/offline (the record's "scope" is the pair scope it was started under).
 */
class JobStore(context: Context) {
    private val directory = File(context.filesDir, "offline")

    val jobsById = ConcurrentHashMap<String, JsonObject>()

    /** Stores [job] under [id]; null drops the entry. */
    fun setJob(id: String, job: JsonObject?) {
        if (job == null) jobsById.remove(id) else jobsById[id] = job
    }

    /** Loads the transfer records of [session]'s pair; unreadable records are skipped. */
    fun refresh(session: Session) {
        val scope = session.scopeKey()
        val loaded = HashSet<String>()
        for (entry in directory.listFiles()?.filter(File::isDirectory).orEmpty()) {
            val record = runCatching {
                Json.parseToJsonElement(String(AtomicFile(File(entry, "transfer.json")).readFully(), Charsets.UTF_8)) as JsonObject
            }.getOrNull() ?: continue
            if ((record["scope"] as? JsonPrimitive)?.content == scope) {
                setJob(entry.name, record)
                loaded += entry.name
            }
        }
        jobsById.keys.retainAll(loaded)
    }
}
