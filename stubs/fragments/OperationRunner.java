// Stand-in for androidx.fragment's FragmentTransition.setViewVisibility: gives every view of a list one visibility.
package fragments;

import android.view.View;

import java.util.ArrayList;

public final class OperationRunner {
    private OperationRunner() {
    }

    public static void executeAll(int visibility, ArrayList views) {
        if (views == null) {
            return;
        }
        for (int i = views.size() - 1; i >= 0; i--) {
            ((View) views.get(i)).setVisibility(visibility);
        }
    }
}
