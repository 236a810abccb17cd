/*
 * Keeps the list of running spring animation callbacks for one Choreographer and starts the
 * per-frame loop that advances them. addCallback posts the first frame when the list is empty.
 * DispatchRunnable kind 0 then steps each due callback, nulls out finished ones, prunes them and
 * reposts itself while any remain. On API 33 and above, durationScale follows the system animator
 * duration scale through a registered listener.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.Choreographer;

import collections.CompactMap;

import frames.EntryParser;

import app.tagged.TaggedHolder;

import java.util.ArrayList;

public final class ChoreographerAnimationHandler {
    public static final ThreadLocal instances = new ThreadLocal<>();
    public final ArrayList animationCallbacks = new ArrayList<>();
    /**
     * Maps a callback to the uptime before which it must not start; the frame step skips that
     * callback until then and then drops the entry.
     */
    public final CompactMap delayedCallbacks = new CompactMap(0);
    public float durationScale = 1.0f;
    public final EntryParser frameClock;
    public boolean hasPendingRemoval = false;
    public CacheOperationLambda durationScaleHelper;
    public final TaggedHolder choreographerWrapper;

    public final DispatchRunnable frameRunnable;

    public ChoreographerAnimationHandler(TaggedHolder choreographerWrapper) {
        this.frameClock = new EntryParser(this);
        this.frameRunnable = new DispatchRunnable(0, this);
        this.choreographerWrapper = choreographerWrapper;
    }

    public final void addCallback(AnimationCallback callback) {
        // An empty list means no frame is pending, because the frame step stops reposting once the
        // list empties, so a frame is posted here.
        if (animationCallbacks.size() == 0) {
            Choreographer choreographer = (Choreographer) choreographerWrapper.primary;
            choreographer.postFrameCallback(new FrameCallbackDispatcher(0, this.frameRunnable));
            if (Build.VERSION.SDK_INT >= 33) {
                durationScale = ValueAnimator.getDurationScale();
                // The helper and its listener are created once and reused, so later empty-to-busy
                // transitions do not register a second listener.
                if (durationScaleHelper == null) {
                    durationScaleHelper = new CacheOperationLambda(this);
                }
                CacheOperationLambda helper = durationScaleHelper;
                if (helper.listener == null) {
                    DownloadState listener = new DownloadState(helper);
                    helper.listener = listener;
                    ValueAnimator.registerDurationScaleChangeListener(listener);
                }
            }
        }
        // Adding the same callback twice keeps a single entry.
        if (!animationCallbacks.contains(callback)) {
            animationCallbacks.add(callback);
        }
    }
}
