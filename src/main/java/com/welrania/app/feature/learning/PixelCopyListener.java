/*
 * Handles the end of a PixelCopy capture for one page-turn command. If the copy succeeded and the
 * readiness check still passes, it marks the request ready and hands the bitmap to the native
 * paper view, with a LearningEventCallback that reports the outcome. Otherwise it recycles the
 * bitmap and settles the shared PendingResult: either with {"ready": false}, or, when the copy
 * itself failed and the state is already finished, by failing all pending work on the target.
 */
package com.welrania.app.feature.learning;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import org.json.JSONObject;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final ReadyCheckAction readyCheck;

    public final Bitmap bitmap;

    public final AnimationTarget target;

    public final PageTurnCommand command;

    public final PendingResult state;

    public PixelCopyListener(final ReadyCheckAction readyCheck, final Bitmap bitmap, final AnimationTarget target,
            final PageTurnCommand command, final PendingResult state) {
        this.readyCheck = readyCheck;
        this.bitmap = bitmap;
        this.target = target;
        this.command = command;
        this.state = state;
    }

    @Override
    public final void onPixelCopyFinished(final int n) {
        try {
            final ReadyCheckAction readyCheck = this.readyCheck;
            final Bitmap bitmap = this.bitmap;
            final AnimationTarget target = this.target;
            final PageTurnCommand command = this.command;
            final PendingResult state = this.state;
            // n is the PixelCopy result code, and 0 is PixelCopy.SUCCESS. readyCheck is evaluated
            // first, so a stale request takes the else branch even when the copy worked.
            if ((boolean) readyCheck.invoke() && n == 0) {
                target.readyIds.add(command.requestId);
                final NativePaperView surface = target.pageView;
                // Without a page view there is nowhere to render, so the request is still recorded
                // as ready but answered with ready false.
                if (surface != null) {
                    final String key = command.key;
                    final LearningEventCallback callback = new LearningEventCallback(1, target, command, state);
                    jl.i_2.f("key", key);
                    // A stopped surface must not take the bitmap. The bitmap is recycled here and
                    // the callback receives false together with a "Paper surface disposed" error.
                    if (surface.stopped) {
                        bitmap.recycle();
                        callback.i(Boolean.FALSE, uk.t_2.x, new IllegalStateException("Paper surface disposed"));
                    } else {
                        // This branch does not recycle the bitmap. It is kept in surface.bitmaps
                        // and passed to the posted render task.
                        surface.bitmaps.add(bitmap);
                        surface.postRender(new NativeTaskCallable(readyCheck, surface, key, bitmap, callback, 0));
                    }
                } else {
                    bitmap.recycle();
                    final JSONObject put = new JSONObject().put("ready", false);
                    jl.i_2.e("put(...)", (Object) put);
                    state.succeed(put);
                }
            } else {
                bitmap.recycle();
                // The reply entry for this request id is dropped because no capture result will
                // follow for it.
                target.captureReplies.remove((Object) command.requestId);
                // A failed copy fails everything only when the state is already finished. Every
                // other case, including a failed readiness check with n == 0, succeeds with ready
                // false.
                if (n != 0 && state.finished) {
                    target.failAll("Native page PixelCopy failed: " + n);
                } else {
                    final JSONObject put2 = new JSONObject().put("ready", false);
                    jl.i_2.e("put(...)", (Object) put2);
                    state.succeed(put2);
                }
            }
        } catch (final Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
