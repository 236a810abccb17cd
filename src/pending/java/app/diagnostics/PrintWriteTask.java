/*
 * Runs after layout succeeds and asks the print adapter to write the document into the opened file
 * descriptor. It does this only when continuation.a() returns true. Success resumes the
 * continuation through ContinuationLambda variant 6, and a reported failure resumes it through
 * FailureCallback variant 0. A synchronous exception from onWrite also fails the continuation.
 */
package app.diagnostics;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;

import app.bridge.OfflineTask;
import app.callbacks.ContinuationLambda;
import app.print.PrintWriteCallback;

public final class PrintWriteTask implements ih.a {
    public final PrintDocumentAdapter adapter;
    public final ParcelFileDescriptor descriptor;
    public final CancellationSignal signal;
    public final ik.k_2 continuation;

    public PrintWriteTask(PrintDocumentAdapter printDocumentAdapter, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, ik.k_2 cancellableContinuation) {
        this.adapter = printDocumentAdapter;
        this.descriptor = parcelFileDescriptor;
        this.signal = cancellationSignal;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Object invoke() {
        PrintDocumentAdapter printDocumentAdapter = this.adapter;
        ParcelFileDescriptor parcelFileDescriptor = this.descriptor;
        CancellationSignal cancellationSignal = this.signal;
        ik.k_2 cancellableContinuation = this.continuation;
        if (cancellableContinuation.a()) {
            try {
                // ALL_PAGES writes every page from the layout instead of a chosen range.
                PageRange[] pageRanges = {PageRange.ALL_PAGES};
                ContinuationLambda onWritten = new ContinuationLambda(6, cancellableContinuation);
                FailureCallback onFailed = new FailureCallback(cancellableContinuation, 0);
                // Reuses the cancellation signal from layout, so cancelling the export also stops
                // the write.
                printDocumentAdapter.onWrite(pageRanges, parcelFileDescriptor, cancellationSignal, new PrintWriteCallback(onWritten, onFailed));
            } catch (Exception e) {
                // Covers exceptions thrown directly by onWrite, which would otherwise skip both
                // callbacks and leave the continuation waiting.
                OfflineTask.resumeWithException(cancellableContinuation, e);
            }
        }
        return ug.y_2.a;
    }
}
