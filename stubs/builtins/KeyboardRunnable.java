// Stand-in for kotlin-reflect's KotlinBuiltIns under an invented name: isTypeOf tells whether a type is built from the named class.
package builtins;

import names.FqNameUnsafe;
import types.PageRef;

public final class KeyboardRunnable {
    private KeyboardRunnable() {
    }

    public static boolean isTypeOf(PageRef type, FqNameUnsafe className) {
        return kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns.isTypeConstructorForGivenClass(type.type.getConstructor(), className.fqName);
    }
}
