// Stand-in for React Native's ViewTransitionSnapshotManager: bitmap snapshots of views for view transitions (b captures one on the UI thread, c drops it).
package com.facebook.react.fabric;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ViewTransitionSnapshotManager {
    public final FabricUIManager uiManager;
    public final Map<Integer, Bitmap> snapshots = new ConcurrentHashMap<>();

    public ViewTransitionSnapshotManager(FabricUIManager uiManager) {
        this.uiManager = uiManager;
    }

    /** Draws the view with tag {@code reactTag} into a bitmap kept under {@code snapshotTag}. */
    public static void b(ViewTransitionSnapshotManager manager, int reactTag, int snapshotTag) {
        View view = manager.uiManager.resolveView(reactTag);
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Bitmap previous = manager.snapshots.put(snapshotTag, bitmap);
        if (previous != null) {
            previous.recycle();
        }
    }

    /** Drops the snapshot kept under {@code snapshotTag}. */
    public static void c(ViewTransitionSnapshotManager manager, int reactTag, int snapshotTag) {
        Bitmap previous = manager.snapshots.remove(snapshotTag);
        if (previous != null) {
            previous.recycle();
        }
    }
}
