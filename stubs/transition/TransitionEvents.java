// Stand-in for androidx.transition's Transition.TransitionNotification constants.
package transition;

import events.ListenerEvent;

public final class TransitionEvents {
    private TransitionEvents() {
    }

    public static final ListenerEvent START = (listener, transition, reversed) -> listener.onTransitionStart(transition, reversed);
    public static final ListenerEvent END = (listener, transition, reversed) -> listener.onTransitionEnd(transition, reversed);
    public static final ListenerEvent CANCEL = (listener, transition, reversed) -> listener.onTransitionCancel(transition);
}
