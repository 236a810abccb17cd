// Stand-in for androidx.fragment's SpecialEffectsController.Operation: a fragment and the state its view ends in.
package app.group;

import android.view.View;

public class ViewHolderEntry {
    /** Operation.State */
    public enum State {
        REMOVED,
        VISIBLE,
        GONE,
        INVISIBLE
    }

    /** The fragment the operation moves, read for its view. */
    public static class Owner {
        public View view;
    }

    public final Owner owner;
    public final State state;

    public ViewHolderEntry(Owner owner, State state) {
        this.owner = owner;
        this.state = state;
    }
}
