/*
 * Drives a PDF export from WebView page events. When the page finishes, it runs PrintLayoutAction
 * with the shared guard, holders and continuation. A main-frame load error or a lost render
 * process instead resumes the continuation with an IllegalStateException through
 * BridgeContinuation.resumeFailed.
 */
package app.diagnostics;

import android.os.CancellationSignal;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welrania.app.feature.learning.BridgeContinuation;

import jl.i_2;
import jl.p_2;
import jl.t_2;
import jo.k;

import java.io.File;

public final class PrintWebViewClient extends WebViewClient {
    public final File file;
    public final k continuation;
    public final t_2 adapterHolder;
    public final CancellationSignal signal;
    public final t_2 descriptorHolder;
    public final p_2 guard;

    public PrintWebViewClient(p_2 guard, File file, t_2 adapterHolder, t_2 descriptorHolder, CancellationSignal cancellationSignal, k continuation) {
        this.guard = guard;
        this.file = file;
        // PrintLayoutAction receives this adapter holder under the name pageCounter.
        this.adapterHolder = adapterHolder;
        this.descriptorHolder = descriptorHolder;
        this.signal = cancellationSignal;
        this.continuation = continuation;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        i_2.f("view", webView);
        i_2.f("url", url);
        PrintLayoutAction printLayoutAction = new PrintLayoutAction(this.guard, webView, this.file, this.adapterHolder, this.descriptorHolder, this.signal, this.continuation);
        k deferred = this.continuation;
        // The layout runs only while continuation.a() returns true, and any exception it throws
        // becomes a failed resumption instead of escaping into the WebView callback.
        if (deferred.a()) {
            try {
                printLayoutAction.invoke();
            } catch (Exception e) {
                BridgeContinuation.resumeFailed(deferred, e);
            }
        }
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        i_2.f("view", view);
        i_2.f("request", request);
        i_2.f("error", error);
        // Errors from subresources such as images are ignored; only a failure of the main document
        // ends the export.
        if (request.isForMainFrame()) {
            BridgeContinuation.resumeFailed(this.continuation, new IllegalStateException(error.getDescription().toString()));
        }
    }

    @Override // android.webkit.WebViewClient
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        i_2.f("view", view);
        i_2.f("detail", detail);
        BridgeContinuation.resumeFailed(this.continuation, new IllegalStateException("PDF renderer stopped"));
        // Returning true tells WebView that the loss is handled, so the app process is not killed
        // along with the renderer.
        return true;
    }
}
