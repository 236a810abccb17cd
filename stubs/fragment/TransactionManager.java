// Stand-in for AndroidX Fragment's FragmentManager as its exec-commit runnable calls it; wraps the real one.
package fragment;

import androidx.fragment.app.FragmentManager;

public class TransactionManager {
    public final FragmentManager manager;

    public TransactionManager(FragmentManager manager) {
        this.manager = manager;
    }

    /** execPendingActions(allowStateLoss): runs the queued transactions now. */
    public boolean executePending(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }
}
