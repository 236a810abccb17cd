/*
 * Pairs a lifecycle with a list of keys that starts out empty.
 */
package app.activityresult;

import androidx.lifecycle.w_2;

import java.util.ArrayList;

public final class LifecycleHolder {
    public final w_2 lifecycle;
    public final ArrayList pendingKeys;

    public LifecycleHolder(w_2 lifecycle) {
        this.lifecycle = lifecycle;
        this.pendingKeys = new ArrayList<>();
    }
}
