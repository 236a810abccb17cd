// Stand-in for a Cronet delayed check posted on a handler: skipNext swallows one firing, fire runs the action.
package cronet;

public class DelayedAction {
    public boolean skipNext;
    public final Runnable action;

    public DelayedAction(Runnable action) {
        this.action = action;
    }

    public void fire() {
        action.run();
    }
}
