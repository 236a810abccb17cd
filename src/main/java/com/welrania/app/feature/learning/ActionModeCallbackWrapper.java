/*
 * Wraps another action-mode callback so that the delegate still receives every create, prepare,
 * click and destroy event. The menu is emptied right after the delegate's create and prepare
 * calls, so the action mode never shows the items the delegate added. Content-rect queries reach
 * the delegate only when it is itself a Callback2.
 */
package com.welrania.app.feature.learning;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class ActionModeCallbackWrapper extends ActionMode.Callback2 {
    /**
     * The delegate that receives every event. It may be a plain Callback or a Callback2, which
     * only changes how onGetContentRect is answered.
     */
    public final ActionMode.Callback callback;

    public ActionModeCallbackWrapper(ActionMode.Callback callback) {
        this.callback = callback;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        jl.i_2.f("mode", mode);
        jl.i_2.f("item", item);
        return this.callback.onActionItemClicked(mode, item);
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        jl.i_2.f("mode", mode);
        jl.i_2.f("menu", menu);
        boolean onCreate = this.callback.onCreateActionMode(mode, menu);
        // Cleared after the delegate fills the menu, so its items are discarded. The delegate's
        // return value still decides whether the action mode starts.
        menu.clear();
        return onCreate;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode mode) {
        jl.i_2.f("mode", mode);
        this.callback.onDestroyActionMode(mode);
    }

    @Override // android.view.ActionMode.Callback2
    public final void onGetContentRect(ActionMode mode, View view, Rect outRect) {
        jl.i_2.f("mode", mode);
        jl.i_2.f("view", view);
        jl.i_2.f("outRect", outRect);
        ActionMode.Callback callback = this.callback;
        if (callback instanceof ActionMode.Callback2) {
            ((ActionMode.Callback2) callback).onGetContentRect(mode, view, outRect);
        } else {
            // A plain Callback cannot report a content rect, so the framework's default
            // implementation answers instead.
            super.onGetContentRect(mode, view, outRect);
        }
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        jl.i_2.f("mode", mode);
        jl.i_2.f("menu", menu);
        this.callback.onPrepareActionMode(mode, menu);
        menu.clear();
        // Always reports a change, because the menu was just cleared. The delegate's own return
        // value is ignored.
        return true;
    }

}
