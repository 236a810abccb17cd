// Stand-in for Material's SideSheetBehavior.StateSettlingTracker: posts one settle step at a time on the sheet view.
package sheets;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.lang.ref.WeakReference;

public class SettleTracker {
    public final Object behavior;
    public final WeakReference<View> viewRef;
    /** The posted settle step (the build posts a DispatchRunnable of kind 1 over this tracker). */
    public Runnable step;
    public int targetState;
    public boolean pending;

    public SettleTracker(Object behavior, View sheet) {
        this.behavior = behavior;
        this.viewRef = new WeakReference<>(sheet);
    }

    public void continueSettlingToState(int state) {
        View view = viewRef.get();
        if (view == null || step == null) {
            return;
        }
        this.targetState = state;
        if (!pending) {
            ViewCompat.postOnAnimation(view, step);
            pending = true;
        }
    }
}
