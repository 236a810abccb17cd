/*
 * Completes a save of the held Bitmap from an activity result with request code 7352. The Bitmap
 * is written as PNG to the returned content URI, and the ik.k_2 callback is resumed with
 * FlowCollectors.describeUri, wk.u_2.INSTANCE, or zf.y_2.n of the exception.
 */
package com.welrania.app.feature.learning;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.ReactApplicationContext;

import java.io.OutputStream;

import content.FlowCollectors;

public final class ActivityImageSaveListener extends BaseActivityEventListener {
    public final ReactApplicationContext context;
    public final ik.k_2 callback;
    public final Bitmap bitmap;

    public ActivityImageSaveListener(ReactApplicationContext reactApplicationContext, ik.k_2 continuation, Bitmap bitmap) {
        this.context = reactApplicationContext;
        this.callback = continuation;
        this.bitmap = bitmap;
    }

    @Override // com.facebook.react.bridge.BaseActivityEventListener, com.facebook.react.bridge.ActivityEventListener
    public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode != 7352) {
            return;
        }
        ReactApplicationContext reactApplicationContext = this.context;
        // Unregistering first means the listener handles at most one matching result, even when
        // the callback check below returns early.
        reactApplicationContext.removeActivityEventListener(this);
        ik.k_2 cancellableContinuation = this.callback;
        if (!cancellableContinuation.a()) {
            return;
        }
        Bitmap bitmap = this.bitmap;
        try {
            Uri data2 = data != null ? data.getData() : null;
            // -1 is Activity.RESULT_OK; any other result code, or a result without a URI, resumes
            // the callback with wk.u_2.INSTANCE and writes nothing.
            if (resultCode != -1 || data2 == null) {
                cancellableContinuation.f(wk.u_2.INSTANCE);
                return;
            }
            OutputStream openOutputStream = reactApplicationContext.getContentResolver().openOutputStream(data2);
            if (openOutputStream != null) {
                try {
                    // The quality of 100 is ignored for PNG, which is lossless; a false return
                    // from compress becomes an IllegalStateException that the outer catch turns
                    // into a callback result.
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, openOutputStream)) {
                        throw new IllegalStateException("Check failed.");
                    }
                } catch (Throwable th) {
                    // closes the stream, keeping the original failure as the thrown one
                    il.d_2.d(openOutputStream, th);
                    throw th;
                }
                openOutputStream.close();
                cancellableContinuation.f(FlowCollectors.describeUri(reactApplicationContext, data2, null, null));
            } else {
                throw new IllegalArgumentException("Required value was null.");
            }
        } catch (Exception e) {
            cancellableContinuation.f(zf.y_2.n(e));
        } finally {
            // Once the try block is entered, the bitmap is recycled whatever the outcome, so it
            // cannot be drawn or compressed again afterwards.
            bitmap.recycle();
        }
    }
}
