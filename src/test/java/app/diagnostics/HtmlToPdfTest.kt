package app.diagnostics

import android.os.Bundle
import android.os.CancellationSignal
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.webkit.WebView
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class HtmlToPdfTest {
    @Test
    fun loadedPageIsLaidOutOnA4AndWrittenToTheFile() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "lesson.pdf")
        var layout: PrintAttributes? = null
        // The host WebView's print engine: one page, written as PDF bytes into the descriptor.
        val web = object : WebView(app) {
            override fun createPrintDocumentAdapter(documentName: String) = object : PrintDocumentAdapter() {
                override fun onLayout(old: PrintAttributes?, new: PrintAttributes, signal: CancellationSignal?, callback: LayoutResultCallback, extras: Bundle?) {
                    layout = new
                    callback.onLayoutFinished(PrintDocumentInfo.Builder(documentName).setPageCount(1).build(), true)
                }
                override fun onWrite(pages: Array<PageRange>, destination: ParcelFileDescriptor, signal: CancellationSignal?, callback: WriteResultCallback) {
                    FileOutputStream(destination.fileDescriptor).use { it.write("%PDF-1.4 $documentName".toByteArray()) }
                    callback.onWriteFinished(pages)
                }
            }
        }
        shadowOf(web).performSuccessfulPageLoadClientCallbacks()
        runBlocking {
            val done = async(start = CoroutineStart.UNDISPATCHED) {
                suspendCancellableCoroutine<Any?> { continuation ->
                    web.webViewClient = PrintWebViewClient(jl.p_2(), file, jl.t_2(), jl.t_2(), CancellationSignal(), jo.k(continuation))
                    // A device WebView reports the blank base as about:blank.
                    web.loadDataWithBaseURL("about:blank", "<p>Hello</p>", "text/html", "UTF-8", null)
                }
            }
            shadowOf(Looper.getMainLooper()).idle()
            done.await()
        }
        assertEquals(PrintAttributes.MediaSize.ISO_A4, layout!!.mediaSize)
        assertEquals(300, layout!!.resolution!!.horizontalDpi)
        assertTrue(file.readText().startsWith("%PDF-1.4 lesson"))
    }
}
