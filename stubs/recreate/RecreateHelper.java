// Stand-in for AndroidX savedstate's Recreator.SavedStateProvider: registers itself under "androidx.savedstate.Restarter" and saves the class names to recreate.
package recreate;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import app.core.ObjectHolder;
import state.SavedStateProvider;

public final class RecreateHelper implements SavedStateProvider {
    public final Set<String> classNames = new LinkedHashSet<>();

    public RecreateHelper(ObjectHolder registry) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<>(classNames));
        return bundle;
    }
}
