// Stand-in for DefaultItemAnimator's batch runnables (the second build's name): kind 0 runs moves, 1 changes, 2 additions.
package itemanim;

import java.util.ArrayList;

public class PendingRunner extends widget.PendingAnimationRunner {
    public PendingRunner(DefaultAnimator animator, ArrayList list, int kind) {
        super(animator, list, kind);
    }
}
