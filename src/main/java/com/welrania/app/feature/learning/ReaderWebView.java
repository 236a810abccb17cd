/*
 * WebView subclass whose behaviour depends on which constructor built it. In mode 1, touches and
 * clicks still reach WebView but are reported as not handled. In mode 0, both action-mode entry
 * points end up in the typed overload, which wraps the callback in ActionModeCallbackWrapper.
 */
package com.welrania.app.feature.learning;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.webkit.WebView;

public final class ReaderWebView extends WebView {
    // 0: created in code, wraps action mode callbacks; 1: inflated, reports touches and clicks as unhandled.
    public final int interceptMode;

    public ReaderWebView(Context context) {
        super(context);
        this.interceptMode = 0;
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        switch (this.interceptMode) {
            case 1:
                super.onTouchEvent(motionEvent);
                return false;
            default:
                return super.onTouchEvent(motionEvent);
        }
    }

    @Override // android.view.View
    public final boolean performClick() {
        switch (this.interceptMode) {
            case 1:
                super.performClick();
                return false;
            default:
                return super.performClick();
        }
    }

    @Override // android.view.View
    public final ActionMode startActionMode(ActionMode.Callback callback) {
        switch (this.interceptMode) {
            case 0:
                return startActionMode(callback, 1);
            default:
                return super.startActionMode(callback);
        }
    }

    public ReaderWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.interceptMode = 1;
    }

    @Override // android.view.View
    public final ActionMode startActionMode(ActionMode.Callback callback, int i) {
        switch (this.interceptMode) {
            case 0:
                return super.startActionMode(new ActionModeCallbackWrapper(callback), i);
            default:
                return super.startActionMode(callback, i);
        }
    }
}
