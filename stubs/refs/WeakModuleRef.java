// Stand-in for a library pair of a module callback and a weak reference to its owner.
package refs;

import java.lang.ref.WeakReference;

import modules.ModuleFunction;

public final class WeakModuleRef {
    public final ModuleFunction module;
    public final WeakReference<?> ref;

    public WeakModuleRef(ModuleFunction module, WeakReference<?> ref) {
        this.module = module;
        this.ref = ref;
    }
}
