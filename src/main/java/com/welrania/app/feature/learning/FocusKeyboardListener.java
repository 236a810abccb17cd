/*
 * Waits for the window to gain focus once. Then it unregisters itself and posts a
 * ModuleActionRunnable, built from the callback with selector 1, onto the EditText's queue.
 */
package com.welrania.app.feature.learning;

import android.view.ViewTreeObserver;
import android.widget.EditText;

import a5.j_2;

public final class FocusKeyboardListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final j_2 keyboardCallback;
    public final EditText editText;
    public final ViewTreeObserver viewTreeObserver;

    public FocusKeyboardListener(ViewTreeObserver viewTreeObserver, EditText editText, j_2 focusCallback) {
        this.viewTreeObserver = viewTreeObserver;
        this.editText = editText;
        this.keyboardCallback = focusCallback;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Focus losses are ignored, so the listener stays registered until focus is gained.
        if (!hasFocus) {
            return;
        }
        ViewTreeObserver viewTreeObserver = this.viewTreeObserver;
        // A ViewTreeObserver that is no longer alive throws on removal, so removal is skipped for
        // one.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnWindowFocusChangeListener(this);
        }
        // Posting runs the action after the current focus dispatch returns rather than inside it.
        this.editText.post(new ModuleActionRunnable(this.keyboardCallback, 1));
    }
}
