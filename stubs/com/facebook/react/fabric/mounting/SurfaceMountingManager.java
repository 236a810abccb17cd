// Stand-in for React Native's SurfaceMountingManager: the views of one surface under its root view (b = stopSurface's UI-thread step, a = removeViewAt's hierarchy log, d = the same with the index in an IntRef).
package com.facebook.react.fabric.mounting;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SurfaceMountingManager {
    public final int surfaceId;
    public final Map<Integer, View> views = new ConcurrentHashMap<>();
    public volatile ViewGroup rootView;
    public volatile boolean stopped;

    public SurfaceMountingManager(int surfaceId, ViewGroup rootView) {
        this.surfaceId = surfaceId;
        this.rootView = rootView;
        if (rootView != null) {
            views.put(surfaceId, rootView);
        }
    }

    /** stopSurface's UI-thread step: empties the root view and forgets every view of the surface. */
    public static void b(SurfaceMountingManager manager) {
        manager.stopped = true;
        ViewGroup root = manager.rootView;
        if (root != null) {
            root.removeAllViews();
            root.setId(View.NO_ID);
        }
        manager.views.clear();
        manager.rootView = null;
    }

    /** removeViewAt's posted debug step: logs the removal and the parent's remaining children. */
    public static void a(int tag, int parentTag, int index, ViewGroup parent) {
        Log.e("SurfaceMountingManager", "removeViewAt: [" + tag + "] -> [" + parentTag + "] idx: " + index + " AFTER");
        for (int i = 0; i < parent.getChildCount(); i++) {
            Log.e("SurfaceMountingManager", "  child " + i + ": " + parent.getChildAt(i).getId());
        }
    }

    /** The same removeViewAt log step where the index was captured as a Kotlin IntRef. */
    public static void d(int tag, int parentTag, jl.r_2 index, ViewGroup parent) {
        a(tag, parentTag, index.element, parent);
    }
}
