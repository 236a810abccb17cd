// Stand-in for AndroidX's SoftwareKeyboardControllerCompat.Impl (before API 30): shows and hides the keyboard through InputMethodManager.
package insets;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Unlike AndroidX, which shows the keyboard only when the chosen view has window focus, this stub
 * posts showSoftInput to whichever view it picks.
 */
public class LegacyInsetsController {
    public final View view;

    public LegacyInsetsController(View view) {
        this.view = view;
    }

    public void show() {
        View target = view;
        if (target == null) {
            return;
        }
        if (target.isInEditMode() || target.onCheckIsTextEditor()) {
            target.requestFocus();
        } else {
            View focused = target.getRootView().findFocus();
            if (focused != null) {
                target = focused;
            }
        }
        final View focusedView = target;
        focusedView.post(() -> {
            InputMethodManager imm = (InputMethodManager) focusedView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(focusedView, 0);
        });
    }

    public void hide() {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
