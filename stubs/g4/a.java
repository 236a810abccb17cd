// Stand-in for an obfuscated copy of AndroidX savedstate's Recreator.SavedStateProvider: b holds the names of the classes to recreate, saved under "classes_to_restore".
package g4;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class a implements d_2 {
    public final LinkedHashSet<String> b = new LinkedHashSet<>();

    public a(app.dispatch2.ComponentHolder registry) {
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList<>(b));
        return bundle;
    }
}
