/*
 * Starts printing a loaded WebView into a PDF file. invoke creates the WebView's print adapter,
 * opens the target file, and lays the document out on ISO A4 at 300 by 300 dpi without margins. It
 * then hands the layout result to LayoutCallback along with PrintWriteAction for the write step
 * and a FailHandler for errors. The adapter and descriptor are stored in holders shared with
 * PrintWebViewClient.
 */
package app.diagnostics;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.webkit.WebView;

import il.a_2;
import jl.i_2;
import jl.p_2;
import jl.t_2;
import jo.k;
import printing.LayoutCallback;
import tk.y_2;

import java.io.File;

public final class PrintLayoutAction implements a_2 {
    public final p_2 guard;
    public final WebView webView;
    public final File file;
    public final t_2 pageCounter;
    public final t_2 descriptorHolder;
    public final k continuation;
    public final CancellationSignal signal;

    public PrintLayoutAction(p_2 guard, WebView webView, File file, t_2 pageCounter, t_2 descriptorHolder, CancellationSignal cancellationSignal, k continuation) {
        this.guard = guard;
        this.webView = webView;
        this.file = file;
        this.pageCounter = pageCounter;
        this.descriptorHolder = descriptorHolder;
        this.signal = cancellationSignal;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        try {
            // The shared guard lets the layout start at most once even if the page reports
            // finishing more than once; later calls return at once.
            if (!this.guard.x) {
                this.guard.x = true;
                String name = this.file.getName();
                i_2.e("getName(...)", name);
                // The result of go.l.C0 on the file name is used as the print job name.
                String strSubstringBeforeLast = go.l.C0(name, ".", name);
                PrintDocumentAdapter printDocumentAdapterCreatePrintDocumentAdapter = this.webView.createPrintDocumentAdapter(strSubstringBeforeLast);
                i_2.e("createPrintDocumentAdapter(...)", printDocumentAdapterCreatePrintDocumentAdapter);
                this.pageCounter.x = printDocumentAdapterCreatePrintDocumentAdapter;
                ParcelFileDescriptor parcelFileDescriptorOpen = ParcelFileDescriptor.open(this.file, 1006632960);
                this.descriptorHolder.x = parcelFileDescriptorOpen;
                PrintAttributes printAttributesBuild = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("pdf", "PDF", 300, 300)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                i_2.e("build(...)", printAttributesBuild);
                // The adapter lifecycle needs onStart before the first onLayout; passing null as
                // the old attributes marks this as the first layout.
                printDocumentAdapterCreatePrintDocumentAdapter.onStart();
                printDocumentAdapterCreatePrintDocumentAdapter.onLayout(null, printAttributesBuild, this.signal, new LayoutCallback(new PrintWriteAction(printDocumentAdapterCreatePrintDocumentAdapter, parcelFileDescriptorOpen, this.signal, this.continuation), new FailHandler(this.continuation, 1)), Bundle.EMPTY);
            }
            return y_2.a;
        } catch (Throwable thrown) {
            // Any failure, checked ones included, leaves unchanged so PrintWebViewClient can
            // report it.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions (e.g. from ParcelFileDescriptor.open) through without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
