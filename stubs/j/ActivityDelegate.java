// Stand-in for an obfuscated copy of AppCompat's AppCompatDelegateImpl: the action-mode state its callback wrapper reads and clears.
package j;

import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.core.view.z0_2;

import n.Mode;

public class ActivityDelegate {
    public final Window window;
    public View subDecor;
    public Mode actionMode;
    public View actionModeView;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public z0_2 fadeAnimation;
    private final Runnable stateChanged;

    public ActivityDelegate(Window window, Runnable stateChanged) {
        this.window = window;
        this.stateChanged = stateChanged;
    }

    /** updateBackInvokedCallbackState: the owner re-checks whether back should close the action mode. */
    public void refreshState() {
        if (stateChanged != null) {
            stateChanged.run();
        }
    }
}
