// Stand-in for Material's BottomSheetBehavior as the shrunk build names its members (O = viewDragHelper, N = state, P = setStateInternal).
package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import drag.DragHelper;

public class BottomSheetBehavior {
    /** Told of each state the sheet enters. */
    public interface StateCallback {
        void onStateChanged(View sheet, int newState);
    }

    public DragHelper O;
    public int N = 4;
    public WeakReference<View> viewRef;
    public final List<StateCallback> callbacks = new ArrayList<>();

    /** setStateInternal: records the state and tells the callbacks while a sheet view is attached. */
    public void P(int state) {
        if (N == state) {
            return;
        }
        N = state;
        View sheet = viewRef == null ? null : viewRef.get();
        if (sheet == null) {
            return;
        }
        for (StateCallback callback : callbacks) {
            callback.onStateChanged(sheet, state);
        }
    }
}
