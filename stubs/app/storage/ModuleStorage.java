// Stand-in for kotlin-reflect's NotFoundClasses (wraps the real one).
package app.storage;

import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses;

public final class ModuleStorage {
    public final NotFoundClasses real;

    public ModuleStorage(NotFoundClasses real) {
        this.real = real;
    }
}
