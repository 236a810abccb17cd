// Stand-in for kotlin-reflect's StandardNames.FqNames under an invented name: UNIT is kotlin.Unit's name.
package builtins;

import names.FqNameUnsafe;

public final class LifecycleEvent {
    public static final FqNameUnsafe UNIT = new FqNameUnsafe(kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames.unit);

    private LifecycleEvent() {
    }
}
