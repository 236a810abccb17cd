// Stand-in for Expo's Package interface (invented name): what an Expo package contributes; nothing unless it says so.
package providers;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import app.updates.tasks.ApplicationListener;

public interface ListenerProvider {
    /** The package's internal modules (createInternalModules). */
    default List<Object> createModules(Context context) {
        return Collections.emptyList();
    }

    /** Called once every package has made its modules, before singleton modules are gathered. */
    default void prepare() {
    }

    default List<ApplicationListener> createApplicationLifecycleListeners(Context context) {
        return Collections.emptyList();
    }
}
