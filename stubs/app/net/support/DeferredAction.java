// Stand-in for a Cronet delayed check posted on a handler (the second build's name): skipNext swallows one firing, perform runs the action.
package app.net.support;

public class DeferredAction {
    public boolean skipNext;
    public final Runnable action;

    public DeferredAction(Runnable action) {
        this.action = action;
    }

    public void perform() {
        action.run();
    }
}
