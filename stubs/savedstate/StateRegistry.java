// Stand-in for AndroidX SavedStateRegistry's state: providers by key under a lock, the restored bundle, and the restored/saving flags.
package savedstate;

import java.util.LinkedHashMap;

import locks.RegistryLock;

public class StateRegistry {
    public final Object lock = new RegistryLock();
    public final Object providers = new LinkedHashMap<String, Object>();
    public Object restoredState;
    public boolean isCreated;
    public boolean canSave = true;
}
