/*
 * Deferred capture step for a NativeReader. When run, it copies a region of the reader's window
 * into a new bitmap with PixelCopy and hands the bitmap to showCover on the main looper. A stale
 * request, where the sequence differs or the reader is released, does nothing. A changed web view
 * size, a missing activity or window, or a rejected copy request is reported through reportFailure
 * with this request's sequence and id.
 */
package com.welrania.app.feature.learning;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.Window;

import org.json.JSONObject;

import actions.PendingAction;
import checks.NullChecks;
import units.NoValue;

public final class PixelCopyCapture implements PendingAction {
    /**
     * Compared with the reader's current sequence at run time; any mismatch turns invoke into a
     * no-op.
     */
    public final int sequence;
    public final NativeReader owner;
    /**
     * Web view size when the capture was scheduled; any difference at run time aborts with a
     * viewport failure.
     */
    public final int width;
    public final int height;
    /**
     * Region in web view coordinates; it sets the bitmap size and is offset into window
     * coordinates before copying.
     */
    public final Rect bounds;
    public final int requestId;
    public final JSONObject options;
    public final int flags;

    public PixelCopyCapture(int sequence, NativeReader owner, int width, int height, Rect bounds, int requestId, JSONObject options, int flags) {
        this.sequence = sequence;
        this.owner = owner;
        this.width = width;
        this.height = height;
        this.bounds = bounds;
        this.requestId = requestId;
        this.options = options;
        this.flags = flags;
    }

    @Override
    public final Object invoke() {
        int sequence = this.sequence;
        NativeReader nativeReader = this.owner;
        int width = this.width;
        int height = this.height;
        int requestId = this.requestId;
        JSONObject options = this.options;
        int flags = this.flags;
        if (sequence == nativeReader.sequence && !nativeReader.released) {
            if (nativeReader.webView.getWidth() != width || nativeReader.webView.getHeight() != height) {
                NativeReader.reportFailure(nativeReader, this.sequence, this.requestId, null, "Reader viewport changed", 8);
            } else {
                // A null activity from the scheduler is handled the same way as a missing window.
                Activity activity = (Activity) nativeReader.scheduler.invoke();
                Window window = activity != null ? activity.getWindow() : null;
                if (window == null) {
                    NativeReader.reportFailure(nativeReader, this.sequence, this.requestId, null, "Reader window unavailable", 8);
                } else {
                    NativeReader reader = this.owner;
                    Rect rect = this.bounds;
                    Bitmap bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                    NullChecks.checkResult("createBitmap(...)", bitmap);
                    int[] location = new int[2];
                    reader.webView.getLocationInWindow(location);
                    // Offsets a copy so the original rect, which showCover receives, stays in view
                    // coordinates, e.g. bounds (10, 20, 110, 220) with the view at (0, 80) copy
                    // (10, 100, 110, 300).
                    Rect captureRect = new Rect(rect);
                    captureRect.offset(location[0], location[1]);
                    try {
                        // The callback runs on the main looper with the bitmap, the untranslated
                        // rect and the PixelCopy result code.
                        PixelCopy.request(window, captureRect, bitmap, result -> NativeReader.showCover(reader, sequence, bitmap, options, flags, rect, requestId, result), new Handler(Looper.getMainLooper()));
                    } catch (Exception e) {
                        // A rejected request never reaches the callback, so the bitmap is recycled
                        // here.
                        bitmap.recycle();
                        NativeReader.reportFailure(nativeReader, this.sequence, this.requestId, null, "Reader capture unavailable", 8);
                    }
                }
            }
        }
        return NoValue.INSTANCE;
    }
}
