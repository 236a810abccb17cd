/*
 * Tests the document importer's picker flow without a real document picker. A small content
 * provider under the docs.test authority answers name queries, and the shadow content resolver
 * supplies the subtitle's bytes. pickFiles starts as a coroutine on the main dispatcher and
 * launches an ACTION_OPEN_DOCUMENT request. The test answers that request with two picked URIs and
 * idles the main looper until the coroutine completes. Only the .srt entry comes back, carrying
 * its name and text, so the mp4 in the same pick is left out.
 */
package com.welrania.app.feature.learning

import android.app.Activity
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import com.facebook.react.bridge.ReactApplicationContext
import java.io.ByteArrayInputStream
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DocumentImporterTest {

    class Documents : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_display_name")).apply { addRow(arrayOf(uri.lastPathSegment)) }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun picksSubtitleFilesThroughTheDocumentPicker() {
        Robolectric.setupContentProvider(Documents::class.java, "docs.test")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val context = ReactApplicationContext(activity.application)
        context.setCurrentActivity(activity)
        val importer = DocumentImporter(context)
        val subtitle = Uri.parse("content://docs.test/talk.srt")
        shadowOf(activity.application.contentResolver).registerInputStreamSupplier(subtitle) {
            ByteArrayInputStream("1\n00:00:01,000 --> 00:00:02,000\nHello\n".toByteArray())
        }

        // Main.immediate starts pickFiles at once on this thread, so the picker request has
        // already been started when the next line reads it.
        val picked = GlobalScope.async(Dispatchers.Main.immediate) { importer.pickFiles("", true) }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)

        val result = Intent().apply {
            // newRawUri makes the subtitle the first clip item and addItem appends the mp4, so the
            // result carries two URIs through clipData.
            clipData = ClipData.newRawUri("picked", subtitle).apply {
                addItem(ClipData.Item(Uri.parse("content://docs.test/clip.mp4")))
            }
        }
        context.onActivityResult(activity, request.requestCode, Activity.RESULT_OK, result)
        // A 10-second deadline bounds the wait. If the coroutine is still running after that,
        // getCompleted below throws.
        val deadline = System.currentTimeMillis() + 10_000
        while (!picked.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(
            """[{"name":"talk.srt","subtitle":"1\n00:00:01,000 --> 00:00:02,000\nHello\n"}]""",
            picked.getCompleted().toString(),
        )
    }
}
