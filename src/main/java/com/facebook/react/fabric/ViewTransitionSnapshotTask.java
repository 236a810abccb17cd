/*
 * Runnable that stores a manager, two ints and a kind, and when run passes the manager and both
 * ints to one of two static ViewTransitionSnapshotManager methods.
 */
package com.facebook.react.fabric;

public final class ViewTransitionSnapshotTask implements Runnable {
    public final ViewTransitionSnapshotManager manager;
    public final int firstValue;
    public final int secondValue;
    public final int kind;

    public ViewTransitionSnapshotTask(ViewTransitionSnapshotManager viewTransitionSnapshotManager, int first, int second, int kind) {
        this.kind = kind;
        this.manager = viewTransitionSnapshotManager;
        this.firstValue = first;
        this.secondValue = second;
    }

    @Override
    public final void run() {
        // Only kind 0 selects b; every other kind value, negative ones included, falls to c.
        switch (this.kind) {
            case 0:
                ViewTransitionSnapshotManager.b(this.manager, this.firstValue, this.secondValue);
                break;
            default:
                ViewTransitionSnapshotManager.c(this.manager, this.firstValue, this.secondValue);
                break;
        }
    }
}
