/*
 * Second print step, which PrintLayoutAction hands to LayoutCallback. invoke asks the adapter to
 * write every page into the open file descriptor, then resumes the continuation through
 * ResumeCallback on success or through FailHandler on failure.
 */
package app.diagnostics;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;

import com.welrania.app.feature.learning.BridgeContinuation;

import callbacks.ResumeCallback;
import il.a_2;
import jo.k;
import printing.WriteCallback;
import tk.y_2;

public final class PrintWriteAction implements a_2 {
    public final PrintDocumentAdapter adapter;
    public final ParcelFileDescriptor descriptor;
    public final k continuation;
    public final CancellationSignal signal;

    public PrintWriteAction(PrintDocumentAdapter printDocumentAdapter, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, k continuation) {
        this.adapter = printDocumentAdapter;
        this.descriptor = parcelFileDescriptor;
        this.signal = cancellationSignal;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke() {
        PrintDocumentAdapter printDocumentAdapter = this.adapter;
        ParcelFileDescriptor parcelFileDescriptor = this.descriptor;
        CancellationSignal cancellationSignal = this.signal;
        k deferred = this.continuation;
        // Writing is skipped while continuation.a() returns false; an exception that onWrite
        // throws directly is reported as a failure rather than propagated.
        if (deferred.a()) {
            try {
                printDocumentAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, parcelFileDescriptor, cancellationSignal, new WriteCallback(new ResumeCallback(12, deferred), new FailHandler(deferred, 0)));
            } catch (Exception e) {
                BridgeContinuation.resumeFailed(deferred, e);
            }
        }
        return y_2.a;
    }
}
