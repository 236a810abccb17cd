/*
 * One-shot listener for the activity result with request code 7353. On that result it unregisters
 * itself from the React context, then hands the picked data URI, or null, to the stored k instance
 * through h.
 */
package com.welrania.app.feature.learning;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.ReactApplicationContext;

import jo.k;

public final class DocumentPickerResultListener extends BaseActivityEventListener {
    public final ReactApplicationContext context;
    public final k callback;

    public DocumentPickerResultListener(ReactApplicationContext reactApplicationContext, k deferred) {
        this.context = reactApplicationContext;
        this.callback = deferred;
    }

    @Override // com.facebook.react.bridge.BaseActivityEventListener, com.facebook.react.bridge.ActivityEventListener
    public final void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        // Results with other request codes are ignored, and the listener stays registered for the
        // next one.
        if (requestCode == 7353) {
            this.context.removeActivityEventListener(this);
            k deferred = this.callback;
            if (deferred.a()) {
                // -1 is Activity.RESULT_OK. A cancelled pick or a missing Intent passes null, and
                // h is not called at all when a() returns false.
                deferred.h((resultCode == -1 && intent != null) ? intent.getData() : null);
            }
        }
    }
}
