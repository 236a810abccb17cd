// Stand-in for androidx.fragment's Fragment as seen by its restore step: its child host and its saved child state.
package fragments;

import android.os.Bundle;

public class HostedFragment {
    public final ChildHost childHost;
    public Bundle savedState;

    public HostedFragment(ChildHost childHost, Bundle savedState) {
        this.childHost = childHost;
        this.savedState = savedState;
    }
}
