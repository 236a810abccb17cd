// Stand-in for androidx.transition's Transition.TransitionNotification: which listener method a notification calls.
package events;

import transition.TransitionNode;

public interface ListenerEvent {
    void notifyListener(TransitionNode.Listener listener, TransitionNode transition, boolean reversed);
}
