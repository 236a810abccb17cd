// Stand-in for androidx.fragment's child FragmentManager as its fragment restores it (stateRestorer = restoreSaveState).
package fragments;

import android.os.Bundle;

public class ChildHost {
    /** Restores the saved child state into the child fragments. */
    public interface StateRestorer {
        void restoreState(Bundle savedState);
    }

    public final StateRestorer stateRestorer;

    public ChildHost(StateRestorer stateRestorer) {
        this.stateRestorer = stateRestorer;
    }
}
