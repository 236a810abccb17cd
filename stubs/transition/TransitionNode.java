// Stand-in for androidx.transition's Transition as a seekable node: its animators, its listeners, the transition it was cloned from.
package transition;

import android.animation.Animator;
import android.animation.ValueAnimator;

import java.util.ArrayList;

import events.ListenerEvent;

public class TransitionNode {
    /** Transition.TransitionListener */
    public interface Listener {
        void onTransitionStart(TransitionNode transition, boolean reversed);

        void onTransitionEnd(TransitionNode transition, boolean reversed);

        void onTransitionCancel(TransitionNode transition);
    }

    public TransitionNode cloneParent;
    public final ArrayList<Animator> animators = new ArrayList<>();
    public final ArrayList<Listener> listeners = new ArrayList<>();

    /** Tells the listeners, then those of the transition this one was cloned from. */
    public void notifyListeners(TransitionNode source, ListenerEvent event, boolean reversed) {
        for (Listener listener : new ArrayList<>(listeners)) {
            event.notifyListener(listener, source, reversed);
        }
        if (cloneParent != null && cloneParent != this) {
            cloneParent.notifyListeners(source, event, reversed);
        }
    }

    /** setCurrentPlayTimeMillis: moves every animator to the play time (negative: before its start). */
    public void setPlayTime(long playTime, long lastPlayTime) {
        for (Animator animator : animators) {
            if (animator instanceof ValueAnimator) {
                ValueAnimator valueAnimator = (ValueAnimator) animator;
                long time = Math.max(0L, Math.min(playTime, valueAnimator.getTotalDuration() < 0 ? playTime : valueAnimator.getTotalDuration()));
                valueAnimator.setCurrentPlayTime(time);
            }
        }
    }
}
