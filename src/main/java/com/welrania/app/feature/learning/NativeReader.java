/*
 * Drives screen captures of a reader's WebView and shows a captured bitmap as a non-touchable
 * popup cover laid exactly over it. showCover handles a PixelCopy result. It rejects stale or
 * failed copies, sends non-cover captures to a single shared background thread, and otherwise
 * installs the cover popup. Two counters guard against stale work: sequence must match the capture
 * that was started, and generation changes on every clearCover, so a cover started before a clear
 * is dropped. Failures are posted back to the web view's thread through reportFailure. A static
 * weak reference points at the reader that is active at the moment.
 */
package com.welrania.app.feature.learning;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.dispatch.TaskRunnable;

import callbacks.FocusCallback;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class NativeReader {
    /**
     * A single thread is shared by every reader, so capture work runs one job at a time off the UI
     * thread.
     */
    public static final ExecutorService captureExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory(0));
    /**
     * The reference is weak, so the active reader can be found without being kept alive.
     */
    public static WeakReference activeReader;
    public boolean active;
    public Bitmap coverBitmap;
    public PopupWindow coverWindow;
    /**
     * clearCover increments this value; a copy taken earlier no longer matches, and its cover is
     * refused.
     */
    public int generation;
    public AnimationTarget page;
    public boolean released;
    public final FocusCallback scheduler;
    /**
     * A capture whose sequence differs from this value is treated as stale in showCover and
     * runIfCurrent.
     */
    public int sequence;
    public final WebView webView;

    public NativeReader(ReaderShellView readerShellView, WebView view, FocusCallback focusCallback) {
        jl.i_2.f("web", view);
        this.webView = view;
        this.scheduler = focusCallback;
    }

    public static void showCover(final NativeReader nativeReader, final int sequence, final Bitmap bitmap, final JSONObject options, final int coverGeneration, final Rect rect, final int requestId, int copyResult) {
        // A failed copy, a released reader, a superseded sequence or a hidden window each lead
        // here; the bitmap is recycled because nothing else takes it.
        if (copyResult != PixelCopy.SUCCESS || nativeReader.released || sequence != nativeReader.sequence || nativeReader.webView.getWindowVisibility() != View.VISIBLE) {
            bitmap.recycle();
            reportFailure(nativeReader, sequence, requestId, null, "Reader capture failed", 8);
            return;
        }
        // Anything other than a cover capture is handled on the capture executor.
        if (!jl.i_2.b(options.optString("action"), "cover")) {
            captureExecutor.execute(new com.facebook.react.fabric.mounting.MountingTask(bitmap, nativeReader, sequence, requestId, 2));
            return;
        }
        // A generation change since the capture began means clearCover ran in the meantime, so
        // this cover is abandoned.
        if (coverGeneration != nativeReader.generation) {
            bitmap.recycle();
            reportFailure(nativeReader, sequence, requestId, null, "Reader cover cancelled", 8);
            return;
        }
        try {
            // clearCover recycles any previous bitmap and bumps generation before the new bitmap
            // is stored.
            nativeReader.clearCover();
            nativeReader.coverBitmap = bitmap;
        } catch (Exception unused) {
            nativeReader.clearCover();
            reportFailure(nativeReader, sequence, requestId, null, "Reader cover unavailable", 8);
            return;
        }
        try {
            ImageView imageView = new ImageView(nativeReader.webView.getContext());
            imageView.setImageBitmap(bitmap);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The popup has the capture rect's size and is not focusable; setTouchable(false)
            // below lets touches reach the reader underneath.
            final PopupWindow popupWindow = new PopupWindow(imageView, rect.width(), rect.height(), false);
            popupWindow.setAnimationStyle(0);
            popupWindow.setEnterTransition(null);
            popupWindow.setExitTransition(null);
            popupWindow.setTouchable(false);
            popupWindow.setClippingEnabled(false);
            popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            // These settings keep the soft keyboard from moving or resizing the cover.
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                popupWindow.setIsLaidOutInScreen(true);
            }
            nativeReader.coverWindow = popupWindow;
            final int[] location = new int[2];
            nativeReader.webView.getLocationOnScreen(location);
            // The position is the web view's screen origin plus the rect offset; a view at (0,
            // 200) with a rect at left 10, top 40 puts the popup at (10, 240).
            popupWindow.showAtLocation(nativeReader.webView, 51, location[0] + rect.left, location[1] + rect.top);
            // This is read after clearCover has bumped the counter, so the frame runnable can
            // detect any later clear.
            final int generation = nativeReader.generation;
            CoverFrameRunnable coverFrameRunnable = new CoverFrameRunnable(imageView, generation, nativeReader, sequence, requestId);
            try {
                imageView.postOnAnimation(coverFrameRunnable);
            } catch (Exception e2) {
                nativeReader.clearCover();
                reportFailure(nativeReader, sequence, requestId, null, "Reader cover unavailable", 8);
            }
        } catch (Exception e3) {
            nativeReader.clearCover();
            reportFailure(nativeReader, sequence, requestId, null, "Reader cover unavailable", 8);
        }
    }

    public final void clearCover() {
        // The counter is bumped first, so in-flight covers holding the old value stop even if the
        // rest of the cleanup throws.
        this.generation++;
        PopupWindow popupWindow = this.coverWindow;
        View contentView = popupWindow != null ? popupWindow.getContentView() : null;
        ImageView imageView = contentView instanceof ImageView ? (ImageView) contentView : null;
        if (imageView != null) {
            // The drawable is detached before the bitmap is recycled, so the view never draws a
            // recycled bitmap.
            imageView.setImageDrawable(null);
        }
        PopupWindow popupWindow2 = this.coverWindow;
        if (popupWindow2 != null) {
            popupWindow2.dismiss();
        }
        this.coverWindow = null;
        Bitmap bitmap = this.coverBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.coverBitmap = null;
    }

    public final void setActive(boolean active) {
        if (this.active != active) {
            this.active = active;
            if (active) {
                activeReader = new WeakReference<>(this);
                return;
            }
            WeakReference weakReference = activeReader;
            // The static reference is cleared only if it still points at this reader, so
            // deactivating an older reader leaves a newer active one in place.
            if ((weakReference != null ? (NativeReader) weakReference.get() : null) == this) {
                activeReader = null;
            }
        }
    }

    // Mask bit 8 drops the payload, bit 16 drops the message.
    public static void reportFailure(NativeReader nativeReader, int sequence, int requestId, Object payload, String message, int mask) {
        // Every caller here passes mask 8, which nulls the payload and keeps the message.
        if ((mask & 8) != 0) {
            payload = null;
        }
        if ((mask & 16) != 0) {
            message = null;
        }
        // The report is posted to the web view's thread, so callers on the capture path do not
        // touch the bridge directly.
        nativeReader.webView.post(new ReaderBridgeTask(nativeReader, sequence, requestId, payload, message));
    }

    public static final void runIfCurrent(int sequence, TaskRunnable taskRunnable, Handler handler, StringConsumer stringConsumer, PixelCopyCapture pixelCopyCapture, NativeReader nativeReader, jl.p_2 pending) {
        // Only the first call that sees this flag set proceeds; it clears the flag and removes the
        // queued task from the handler.
        if (pending.x) {
            pending.x = false;
            handler.removeCallbacks(taskRunnable);
            // The copy runs only if the reader is unreleased, the sequence is still current and
            // the view is attached and visible; otherwise the consumer gets a cancellation
            // message.
            if (!nativeReader.released && sequence == nativeReader.sequence && nativeReader.webView.isAttachedToWindow() && nativeReader.webView.getWindowVisibility() == View.VISIBLE) {
                pixelCopyCapture.invoke();
            } else {
                stringConsumer.invoke("Reader capture cancelled");
            }
        }
    }
}
