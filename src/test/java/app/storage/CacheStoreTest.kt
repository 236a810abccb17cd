/*
 * Runs CacheStore's JSON actions against a Room AppDatabase built on a file in the Robolectric
 * app. The first test commits, reads, pages, stores a large value and clears a namespace. The
 * second uses the transactional commit form with expected revisions, writes and removes, then
 * finds the row by an index and reads a page of references. Each test closes the database at its
 * end.
 */
package app.storage

import android.app.Application
import androidx.room.Room
import com.welrania.app.core.storage.AppDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CacheStoreTest {
    /**
     * Parses request text into the JsonElement that handleAction takes.
     */
    private fun action(text: String) = Json.parseToJsonElement(text)

    @Test
    fun commitReadQueryAndClearThroughTheJsStorageActions() = runBlocking {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "records.db").build()
        val store = CacheStore(db)

        // b is committed before a, yet the one-row page below starts with a.
        store.handleAction("u1", action("""{"action":"commit","namespace":"notes","id":"b","value":{"text":"second"}}"""))
        store.handleAction("u1", action("""{"action":"commit","namespace":"notes","id":"a","value":{"text":"first"}}"""))

        val read = store.handleAction("u1", action("""{"action":"read","namespace":"notes","id":"a"}""")) as JsonObject
        assertEquals("""{"text":"first"}""", read["value"].toString())

        // limit 1 returns one row and a cursor naming the last row returned, here a.
        val page = store.handleAction("u1", action("""{"action":"query","namespace":"notes","limit":1}""")) as JsonObject
        val rows = page["rows"] as JsonArray
        assertEquals("a", (rows[0] as JsonObject)["id"]!!.jsonPrimitive.content)
        assertEquals("a", (page["cursor"] as JsonObject)["id"]!!.jsonPrimitive.content)

        // A 300000-character string, far larger than the small notes, must be stored and read back
        // whole.
        val long = "x".repeat(300_000)
        store.handleAction("u1", action("""{"action":"commit","namespace":"big","id":"c","value":"$long"}"""))
        val big = store.handleAction("u1", action("""{"action":"read","namespace":"big","id":"c"}""")) as JsonObject
        assertEquals(long, big["value"]!!.jsonPrimitive.content)

        // After clear, a read of an id from that namespace returns JsonNull itself rather than an
        // object.
        store.handleAction("u1", action("""{"action":"clear","namespace":"notes"}"""))
        assertEquals(JsonNull, store.handleAction("u1", action("""{"action":"read","namespace":"notes","id":"b"}""")))
        db.close()
    }

    @Test
    fun transactionalCommitGivesKindAndIndexesThatQueryAndTheRefsPageFind() = runBlocking {
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, "records.db").build()
        val store = CacheStore(db)

        // The write expects revision "" for w1 and carries kind "cache", expiresAt at
        // Long.MAX_VALUE and a numeric level index.
        val written = store.handleAction("u1", action("""{"action":"commit","expected":[{"namespace":"words","id":"w1","revision":""}],""" +
            """"writes":[{"namespace":"words","id":"w1","kind":"cache","expiresAt":${Long.MAX_VALUE},"value":{"text":"hi"},"indexes":{"level":2}}]}"""))
        // A commit replies with a bare boolean.
        assertEquals("true", written.toString())
        // The write's revision is no longer "", so the same expectation now fails and writes nothing.
        assertEquals("false", store.handleAction("u1", action("""{"action":"commit","expected":[{"namespace":"words","id":"w1","revision":""}],"removes":[{"namespace":"words","id":"w1"}]}""")).toString())

        // An index query names the index, its value type and the value to match.
        val found = store.handleAction("u1", action("""{"action":"query","namespace":"words","index":"level","type":"number","equals":2}""")) as JsonObject
        assertEquals("w1", ((found["rows"] as JsonArray).single() as JsonObject)["id"]!!.jsonPrimitive.content)
        // refs are read in order: the unknown id leaves null in its slot, and consumed counts both
        // refs, giving 2.
        val page = store.handleAction("u1", action("""{"action":"readPage","refs":[{"namespace":"words","id":"w1"},{"namespace":"words","id":"none"}]}""")) as JsonObject
        assertEquals("cache", (((page["rows"] as JsonArray)[0]) as JsonObject)["kind"]!!.jsonPrimitive.content)
        assertEquals(JsonNull, (page["rows"] as JsonArray)[1])
        assertEquals("2", page["consumed"].toString())
        // An index field set to null is stored without a value; the commit still goes through.
        assertEquals("true", store.handleAction("u1", action("""{"action":"commit","expected":[],"writes":[{"namespace":"words","id":"w2","value":{},"indexes":{"level":null}}]}""")).toString())
        db.close()
    }
}
