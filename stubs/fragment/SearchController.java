// Stand-in for AndroidX Fragment's FragmentManager (the second build's name) as its exec-commit runnable calls it; wraps the real one.
package fragment;

public class SearchController {
    public final androidx.fragment.app.FragmentManager manager;

    public SearchController(androidx.fragment.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** execPendingActions(allowStateLoss): runs the queued transactions now. */
    public boolean executePendingActions(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }
}
