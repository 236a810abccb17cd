package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.serialization.json.Json
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContinuationLambdaTest {
    private val completion = object : yg.c_2<Any?> {
        override val context: CoroutineContext = EmptyCoroutineContext
        override fun resumeWith(result: Result<Any?>) {}
    }

    /** Body 3 hashes each text with the requested algorithm (SHA-256 by default) into a JSON list of hex digests. */
    @Test
    fun hashesTexts() {
        val args = wk.k_2.wrap(Json.parseToJsonElement("""{"texts":["abc",""]}"""))
        val result = ContinuationLambda(3, args, null).invoke(ik.z_2.b(EmptyCoroutineContext), completion)
        assertEquals(
            """["ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad","e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855"]""",
            result
        )
    }

    /** Body 10 copies a non-empty file onto the target and answers true; an empty file is not copied. */
    @Test
    fun copiesNonEmptyFile() {
        val dir = createTempDir()
        val source = File(dir, "clip.m4a").apply { writeText("audio") }
        val target = File(dir, "copy.m4a")
        assertEquals(true, ContinuationLambda(10, target, null).invoke(source, completion))
        assertEquals("audio", target.readText())
        val empty = File(dir, "empty.m4a").apply { writeText("") }
        assertEquals(false, ContinuationLambda(10, File(dir, "none.m4a"), null).invoke(empty, completion))
        assertFalse(File(dir, "none.m4a").exists())
    }
}
