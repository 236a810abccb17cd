// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker (the second build's names): continueSettling posts the settle step (kind 25 of the merged runnable) on the sheet view once.
package util;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class SettleTracker {
    public final Object behavior;
    public int targetState;
    public boolean scheduled;

    public SettleTracker(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    /** continueSettlingToState */
    public void continueSettling(int state) {
        BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) behavior;
        View view = sheetBehavior.viewRef == null ? null : sheetBehavior.viewRef.get();
        if (view == null) {
            return;
        }
        targetState = state;
        if (!scheduled) {
            view.postOnAnimation(new app.task.DispatchRunnable(25, this));
            scheduled = true;
        }
    }
}
