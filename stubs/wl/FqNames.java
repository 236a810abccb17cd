// Stand-in for an obfuscated copy of kotlin-reflect's StandardNames.FqNames (CLASS_REF is kotlin.reflect.KClass).
package wl;

import kotlin.reflect.jvm.internal.impl.name.FqNameUnsafe;

public final class FqNames {
    public static final FqNameUnsafe CLASS_REF = kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames.kClass;

    private FqNames() {
    }
}
