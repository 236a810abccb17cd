// Stand-in for a library animated item as its container's teardown (kind 9 of the merged runnable) reads it: stop ends its animator, registration/key/owner tie it to a registry.
package items;

import android.animation.Animator;

import registry.Registry;

public class AnimatedItem {
    public final Object key;
    public Registry registration;
    public Object owner;
    public Animator animator;

    public AnimatedItem(Object key) {
        this.key = key;
    }

    /** Stops the animation; when jumpToEnd, the item ends at its final state. */
    public void stop(boolean jumpToEnd) {
        Animator current = animator;
        animator = null;
        if (current != null) {
            if (jumpToEnd) {
                current.end();
            } else {
                current.cancel();
            }
        }
    }
}
