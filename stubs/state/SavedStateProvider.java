// Stand-in for AndroidX SavedStateRegistry.SavedStateProvider, extending the real interface.
package state;

import androidx.savedstate.SavedStateRegistry;

public interface SavedStateProvider extends SavedStateRegistry.SavedStateProvider {
}
