// Stand-in for Play services' BasePendingResult (a result that a failure status can force; Play services is a host here).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public abstract class BasePendingResult {
    private Status failure;
    private boolean ready;

    /** forceFailureUnlessReady */
    public final void F(Status status) {
        synchronized (this) {
            if (!ready) {
                failure = status;
                ready = true;
            }
        }
    }

    public final synchronized boolean isReady() {
        return ready;
    }

    public final synchronized Status failure() {
        return failure;
    }
}
