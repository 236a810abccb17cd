// Stand-in for an obfuscated copy of AndroidX lifecycle's LegacySavedStateHandleController.OnRecreation, handing on to the real one.
package androidx.lifecycle;

import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public final class j_2 implements SavedStateRegistry.AutoRecreated {
    public j_2() {
    }

    @Override
    public void onRecreated(SavedStateRegistryOwner owner) {
        new LegacySavedStateHandleController.OnRecreation().onRecreated(owner);
    }
}
