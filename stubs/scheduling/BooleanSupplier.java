// Stand-in for React Native's ReactChoreographer: frame callbacks queued by type and run from one Choreographer callback.
package scheduling;

import android.view.Choreographer;

import java.util.ArrayDeque;

public class BooleanSupplier {
    /** Animation callbacks come in five queues: dispatch UI, native animated, timers, idle, JS. */
    public final ArrayDeque[] callbackQueues = new ArrayDeque[5];
    public int totalCallbacks;
    public boolean frameCallbackPosted;
    /** The Choreographer callback that drains the queues (the build's FrameCallbackDispatcher over this). */
    public Choreographer.FrameCallback frameCallback;

    public BooleanSupplier() {
        for (int i = 0; i < callbackQueues.length; i++) {
            callbackQueues[i] = new ArrayDeque<Choreographer.FrameCallback>();
        }
    }

    @SuppressWarnings("unchecked")
    public void postFrameCallback(int queue, Choreographer.FrameCallback callback) {
        synchronized (callbackQueues) {
            callbackQueues[queue].addLast(callback);
            totalCallbacks++;
            if (!frameCallbackPosted && frameCallback != null) {
                Choreographer.getInstance().postFrameCallback(frameCallback);
                frameCallbackPosted = true;
            }
        }
    }

    /** maybeRemoveFrameCallback: with nothing queued, the posted frame callback is taken back. */
    public void updateFrameCallback() {
        if (totalCallbacks == 0 && frameCallbackPosted) {
            if (frameCallback != null) {
                Choreographer.getInstance().removeFrameCallback(frameCallback);
            }
            frameCallbackPosted = false;
        }
    }
}
