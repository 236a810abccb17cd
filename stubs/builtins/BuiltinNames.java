// Stand-in for kotlin-reflect's StandardNames.FqNames under a recovered name (unit).
package builtins;

import names.UnsafeName;

public final class BuiltinNames {
    private BuiltinNames() {}

    public static final UnsafeName unitName = new UnsafeName(kotlin.reflect.jvm.internal.impl.builtins.StandardNames.FqNames.unit);
}
