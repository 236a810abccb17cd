// Stand-in for androidx.fragment's FragmentManager statics (hands on to the real one).
package fragments;

import androidx.fragment.app.FragmentManager;

public final class FragmentCoordinator {
    private FragmentCoordinator() {
    }

    public static boolean isLoggingEnabled(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }
}
