// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker: applyState posts the settle step (kind 26 of the merged runnable) on the sheet view once.
package sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class StateSettler {
    public final Object behavior;
    public int targetState;
    public boolean posted;

    public StateSettler(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /** continueSettlingToState */
    public void applyState(int state) {
        BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) behavior;
        View view = sheetBehavior.viewRef == null ? null : sheetBehavior.viewRef.get();
        if (view == null) {
            return;
        }
        targetState = state;
        if (!posted) {
            view.postOnAnimation(new app.measurement.DeferredTask(26, this));
            posted = true;
        }
    }
}
