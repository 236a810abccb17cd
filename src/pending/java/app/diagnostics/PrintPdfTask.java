/*
 * Starts printing a loaded WebView to a PDF file. On its first run it creates a print adapter from
 * the WebView and opens the target file, storing both in the shared holders. It then asks the
 * adapter to lay out an A4, 300 dpi document with no margins. The layout callback runs
 * PrintWriteTask to write the pages, or FailureCallback variant 1 to fail the continuation. Later
 * runs do nothing because the shared started flag is already set.
 */
package app.diagnostics;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.webkit.WebView;

import app.print.PrintLayoutCallback;

import app.text2.n_2;

import java.io.File;

import jh.i_2;

public final class PrintPdfTask implements ih.a {
    public final jh.o_2 startedFlag;
    public final WebView webView;
    public final File file;
    public final jh.r_2 adapterRef;
    public final jh.r_2 descriptorRef;
    public final CancellationSignal signal;
    public final ik.k_2 continuation;

    public PrintPdfTask(jh.o_2 booleanRef, WebView webView, File file, jh.r_2 adapterRef, jh.r_2 descriptorRef, CancellationSignal cancellationSignal, ik.k_2 cancellableContinuation) {
        this.startedFlag = booleanRef;
        this.webView = webView;
        this.file = file;
        this.adapterRef = adapterRef;
        this.descriptorRef = descriptorRef;
        this.signal = cancellationSignal;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke() {
        try {
            jh.o_2 booleanRef = this.startedFlag;
            // Only the first finished page load starts the export.
            if (!booleanRef.k) {
                // The flag is set before any work that can throw, so a failure part-way through is
                // not retried on the next page-finished event.
                booleanRef.k = true;
                File file = this.file;
                String name = file.getName();
                i_2.e("getName(...)", name);
                PrintDocumentAdapter createPrintDocumentAdapter = this.webView.createPrintDocumentAdapter(n_2.M0(name, ".", name));
                i_2.e("createPrintDocumentAdapter(...)", createPrintDocumentAdapter);
                // Stored in a shared holder, so code holding that holder can reach the adapter
                // after this method returns.
                this.adapterRef.k = createPrintDocumentAdapter;
                // Read-write, created and truncated.
                ParcelFileDescriptor open = ParcelFileDescriptor.open(file, 1006632960);
                // Stored right after opening and before layout, so the holder has the descriptor
                // even if layout or writing fails later.
                this.descriptorRef.k = open;
                PrintAttributes build = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("pdf", "PDF", 300, 300)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                i_2.e("build(...)", build);
                // The PrintDocumentAdapter contract requires onStart before the first onLayout.
                createPrintDocumentAdapter.onStart();
                CancellationSignal cancellationSignal = this.signal;
                ik.k_2 cancellableContinuation = this.continuation;
                PrintWriteTask writeTask = new PrintWriteTask(createPrintDocumentAdapter, open, cancellationSignal, cancellableContinuation);
                FailureCallback onFailed = new FailureCallback(cancellableContinuation, 1);
                // Null old attributes mark this as the first layout. The write task and the
                // failure callback share the same cancellation signal and continuation, so one
                // cancel reaches both layout and writing.
                createPrintDocumentAdapter.onLayout(null, build, cancellationSignal, new PrintLayoutCallback(writeTask, onFailed), Bundle.EMPTY);
            }
            return ug.y_2.a;
        } catch (Throwable thrown) {
            // Checked exceptions, such as the one from ParcelFileDescriptor.open, are rethrown
            // unchanged. PdfWebViewClient catches them and fails the continuation.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
