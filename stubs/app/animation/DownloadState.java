// Stand-in for androidx.dynamicanimation's duration-scale listener lambda: stores the new scale on the handler.
package app.animation;

import android.animation.ValueAnimator;

public final class DownloadState implements ValueAnimator.DurationScaleChangeListener {
    public final CacheOperationLambda helper;

    public DownloadState(CacheOperationLambda helper) {
        this.helper = helper;
    }

    @Override
    public void onChanged(float scale) {
        helper.handler.durationScale = scale;
    }
}
