// Stand-in for AndroidX Fragment's FragmentManager parts used for intent-sender results (launch records in order, the fragment store).
package fragment;

import java.util.ArrayDeque;

public class FragmentManager {
    public final ArrayDeque<LaunchedFragmentInfo> launchedFragments = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();
}
