// Stand-in for React Native's ReactLifecycleStateManager: moves the ReactContext through resume, pause and destroy (state in C, as the build's q5.c_2 holds it).
package com.facebook.react.runtime;

import android.app.Activity;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.uimanager.g_2;

public final class ReactLifecycleStateManager extends q5.c_2 {
    public final g_2 tracker;

    public ReactLifecycleStateManager(g_2 tracker) {
        super(tracker, LifecycleState.BEFORE_CREATE);
        this.tracker = tracker;
    }

    /** The lifecycle state under the name MainActivity's pause path reads and writes. */
    public Object getState() {
        return C;
    }

    public void setState(Object state) {
        C = state;
    }

    public LifecycleState getLifecycleState() {
        return (LifecycleState) C;
    }

    public void resumeReactContextIfHostResumed(ReactContext context, Activity activity) {
        if ((LifecycleState) C == LifecycleState.RESUMED) {
            tracker.a("ReactContext.onHostResume()", null);
            context.onHostResume(activity);
        }
    }

    public void moveToOnHostResume(ReactContext context, Activity activity) {
        if ((LifecycleState) C == LifecycleState.RESUMED) {
            return;
        }
        if (context != null) {
            tracker.a("ReactContext.onHostResume()", null);
            context.onHostResume(activity);
        }
        C = LifecycleState.RESUMED;
    }

    public void moveToOnHostPause(ReactContext context, Activity activity) {
        if (context != null) {
            if ((LifecycleState) C == LifecycleState.BEFORE_CREATE) {
                tracker.a("ReactContext.onHostResume()", null);
                context.onHostResume(activity);
                tracker.a("ReactContext.onHostPause()", null);
                context.onHostPause();
            } else if ((LifecycleState) C == LifecycleState.RESUMED) {
                tracker.a("ReactContext.onHostPause()", null);
                context.onHostPause();
            }
        }
        C = LifecycleState.BEFORE_RESUME;
    }

    public void moveToDestroyed(ReactContext context) {
        if (context != null) {
            if ((LifecycleState) C == LifecycleState.RESUMED) {
                tracker.a("ReactContext.onHostPause()", null);
                context.onHostPause();
                C = LifecycleState.BEFORE_RESUME;
            }
            if ((LifecycleState) C == LifecycleState.BEFORE_RESUME) {
                tracker.a("ReactContext.onHostDestroy()", null);
                context.onHostDestroy();
            }
        }
        C = LifecycleState.BEFORE_CREATE;
    }
}
