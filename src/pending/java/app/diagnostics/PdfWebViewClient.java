/*
 * Drives a PDF export from WebView callbacks into a cancellable continuation. When a page finishes
 * loading, it runs a PrintPdfTask built from the shared started flag, file, holders and
 * cancellation signal. The started flag makes only the first load begin printing. A main-frame
 * load error, or the renderer process going away, resumes the continuation with an
 * IllegalStateException. The adapter and descriptor holders are filled in by the print task.
 */
package app.diagnostics;

import android.os.CancellationSignal;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.bridge.OfflineTask;

import java.io.File;

import jh.i_2;

public final class PdfWebViewClient extends WebViewClient {
    public final jh.o_2 startedFlag;
    public final File file;
    public final jh.r_2 adapterRef;
    public final jh.r_2 descriptorRef;
    public final CancellationSignal signal;
    public final ik.k_2 continuation;

    public PdfWebViewClient(jh.o_2 booleanRef, File file, jh.r_2 adapterRef, jh.r_2 descriptorRef, CancellationSignal cancellationSignal, ik.k_2 cancellableContinuation) {
        this.startedFlag = booleanRef;
        this.file = file;
        this.adapterRef = adapterRef;
        this.descriptorRef = descriptorRef;
        this.signal = cancellationSignal;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        i_2.f("view", view);
        i_2.f("url", url);
        PrintPdfTask printTask = new PrintPdfTask(this.startedFlag, view, this.file, this.adapterRef, this.descriptorRef, this.signal, this.continuation);
        ik.k_2 cancellableContinuation = this.continuation;
        // The task is built before this check but runs only when continuation.a() returns true.
        if (!cancellableContinuation.a()) {
            return;
        }
        try {
            // Exceptions from the print task, such as a failure to open the file, fail the
            // continuation instead of escaping into the WebView callback.
            printTask.invoke();
        } catch (Exception e) {
            OfflineTask.resumeWithException(cancellableContinuation, e);
        }
    }

    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        i_2.f("view", view);
        i_2.f("request", request);
        i_2.f("error", error);
        // Errors for subresources such as images or scripts are ignored. Only a failed main
        // document fails the export.
        if (request.isForMainFrame()) {
            OfflineTask.resumeWithException(this.continuation, new IllegalStateException(error.getDescription().toString()));
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        i_2.f("view", view);
        i_2.f("detail", detail);
        OfflineTask.resumeWithException(this.continuation, new IllegalStateException("PDF renderer stopped"));
        // Returning true tells the WebView framework that the app handled the renderer's death, so
        // the app process is not killed. This WebView must not be used afterwards.
        return true;
    }
}
