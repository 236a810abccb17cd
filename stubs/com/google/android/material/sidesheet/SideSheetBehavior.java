// Stand-in for Material's SideSheetBehavior as the shrunk build names its members (i = viewDragHelper, h = state, x = setStateInternal).
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import drag.DragHelper;

public class SideSheetBehavior {
    /** Told of each state the sheet enters. */
    public interface StateCallback {
        void onStateChanged(View sheet, int newState);
    }

    public DragHelper i;
    public int h = 5;
    public WeakReference<View> viewRef;
    public final List<StateCallback> callbacks = new ArrayList<>();

    /** setStateInternal: records the state and tells the callbacks while a sheet view is attached. */
    public void x(int state) {
        if (h == state) {
            return;
        }
        h = state;
        View sheet = viewRef == null ? null : viewRef.get();
        if (sheet == null) {
            return;
        }
        for (StateCallback callback : callbacks) {
            callback.onStateChanged(sheet, state);
        }
    }
}
