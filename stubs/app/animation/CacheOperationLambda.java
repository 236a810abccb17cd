// Stand-in for androidx.dynamicanimation's AnimationHandler.DurationScaleChangeListener33: keeps the handler's duration scale in step with the system's (API 33+).
package app.animation;

import android.animation.ValueAnimator;

public class CacheOperationLambda {
    public final ChoreographerAnimationHandler handler;
    public DownloadState listener;

    public CacheOperationLambda(ChoreographerAnimationHandler handler) {
        this.handler = handler;
    }

    public boolean unregister() {
        ValueAnimator.unregisterDurationScaleChangeListener(listener);
        listener = null;
        return true;
    }
}
