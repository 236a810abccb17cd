/*
 * One-shot activity result handler that writes a bitmap to the Uri returned in the result and
 * resumes a waiting continuation. It reacts only to request code 7352, unregisters itself at once,
 * and does nothing further if the continuation is no longer active. A non-OK result or missing Uri
 * resumes with EmptyPayload, and a successful PNG write resumes with the Uri's description. Any
 * Exception, including a null output stream, resumes with a failure.
 */
package com.welrania.app.feature.learning;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.ReactApplicationContext;

import java.io.OutputStream;

import checks.NullChecks;
import coroutines.PendingContinuation;
import exports.UriResults;
import payloads.EmptyPayload;
import results.Outcomes;
import streams.Closeables;

public final class ExportBitmapListener extends BaseActivityEventListener {
    public final ReactApplicationContext reactContext;
    public final PendingContinuation continuation;
    public final Bitmap bitmap;

    public ExportBitmapListener(ReactApplicationContext reactContext, PendingContinuation continuation, Bitmap bitmap) {
        super();
        this.reactContext = reactContext;
        this.continuation = continuation;
        this.bitmap = bitmap;
    }

    @Override
    public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        NullChecks.checkParameter("activity", activity);
        if (requestCode != 7352) {
            return;
        }
        // Removed before any outcome is handled, so a later result with the same code is not
        // processed again by this listener.
        reactContext.removeActivityEventListener(this);
        if (continuation.isActive()) {
            try {
                Uri uri = (data != null) ? data.getData() : null;
                if (resultCode != Activity.RESULT_OK || uri == null) {
                    continuation.resumeWith(EmptyPayload.INSTANCE);
                } else {
                    OutputStream outputStream = reactContext.getContentResolver().openOutputStream(uri);
                    if (outputStream == null) {
                        throw new IllegalArgumentException("Required value was null.");
                    }
                    try {
                        // PNG at quality 100; a false return from compress is treated as a
                        // failure.
                        if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                            throw new IllegalStateException("Check failed.");
                        }
                    } catch (Throwable th) {
                        Closeables.closeFinally(outputStream, th);
                        throw th;
                    }
                    outputStream.close();
                    continuation.resumeWith(UriResults.describe(reactContext, uri, null, null));
                }
            } catch (Exception e) {
                continuation.resumeWith(Outcomes.failure(e));
            } finally {
                // Runs after every attempt on an active continuation, success or failure, so the
                // bitmap must not be used afterwards.
                bitmap.recycle();
            }
        }
    }
}
