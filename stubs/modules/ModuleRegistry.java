// Stand-in for Expo's legacy ModuleRegistry: the internal modules and the singleton modules.
package modules;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ModuleRegistry {
    public final List<Object> internalModules;
    public final List<Object> singletonModules;

    @SuppressWarnings("unchecked")
    public ModuleRegistry(Collection internalModules, Collection singletonModules) {
        this.internalModules = new ArrayList<>(internalModules);
        this.singletonModules = new ArrayList<>(singletonModules);
    }
}
