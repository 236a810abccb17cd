/*
 * Receives activity results for request code 7353 and resumes the waiting coroutine with the
 * chosen Uri, or with null if the user cancelled or no intent came back. The listener removes
 * itself from the React context on the first matching result, so it acts at most once.
 */
package com.welrania.app.feature.learning;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.ReactApplicationContext;

import kotlinx.coroutines.CancellableContinuation;

public final class FilePickerResultListener extends BaseActivityEventListener {
    public final ReactApplicationContext context;
    public final CancellableContinuation<Uri> promise;

    public FilePickerResultListener(final ReactApplicationContext context, final CancellableContinuation<? extends Uri> continuation) {
        this.context = context;
        this.promise = (CancellableContinuation<Uri>)continuation;
    }

    @Override
    public final void onActivityResult(final Activity activity, final int n, final int n2, final Intent intent) {
        // Results with any other request code are ignored, and the listener stays registered.
        if (n != 7353) {
            return;
        }
        this.context.removeActivityEventListener(this);
        final CancellableContinuation<Uri> promise = this.promise;
        // Skips the resume if the waiting coroutine was already cancelled or completed.
        if (promise.isActive()) {
            // -1 is Activity.RESULT_OK; any other result code yields null.
            promise.resumeWith((n2 == -1 && intent != null) ? intent.getData() : null);
        }
    }
}
