// Stand-in for React Native's ReactLifecycleStateManager: moves the ReactContext through resume, pause and destroy.
package com.facebook.react.runtime;

import android.app.Activity;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.uimanager.g_2;

public final class ReactLifecycleStateManager {
    public final g_2 tracker;
    public LifecycleState state = LifecycleState.BEFORE_CREATE;

    public ReactLifecycleStateManager(g_2 tracker) {
        this.tracker = tracker;
    }

    public LifecycleState getLifecycleState() {
        return state;
    }

    public void resumeReactContextIfHostResumed(ReactContext context, Activity activity) {
        if (state == LifecycleState.RESUMED) {
            tracker.a("ReactContext.onHostResume()", null);
            context.onHostResume(activity);
        }
    }

    public void moveToOnHostResume(ReactContext context, Activity activity) {
        if (state == LifecycleState.RESUMED) {
            return;
        }
        if (context != null) {
            tracker.a("ReactContext.onHostResume()", null);
            context.onHostResume(activity);
        }
        state = LifecycleState.RESUMED;
    }

    public void moveToOnHostPause(ReactContext context, Activity activity) {
        if (context != null) {
            if (state == LifecycleState.BEFORE_CREATE) {
                tracker.a("ReactContext.onHostResume()", null);
                context.onHostResume(activity);
                tracker.a("ReactContext.onHostPause()", null);
                context.onHostPause();
            } else if (state == LifecycleState.RESUMED) {
                tracker.a("ReactContext.onHostPause()", null);
                context.onHostPause();
            }
        }
        state = LifecycleState.BEFORE_RESUME;
    }

    public void moveToDestroyed(ReactContext context) {
        if (context != null) {
            if (state == LifecycleState.RESUMED) {
                tracker.a("ReactContext.onHostPause()", null);
                context.onHostPause();
                state = LifecycleState.BEFORE_RESUME;
            }
            if (state == LifecycleState.BEFORE_RESUME) {
                tracker.a("ReactContext.onHostDestroy()", null);
                context.onHostDestroy();
            }
        }
        state = LifecycleState.BEFORE_CREATE;
    }
}
