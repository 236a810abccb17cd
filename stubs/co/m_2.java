// Stand-in for an obfuscated copy of kotlin-reflect's WrappedValues (a = NULL_VALUE, k = unescapeThrowable) with ExceptionUtils' isProcessCanceledException (i): hands on to the real ones.
package co;

import kotlin.reflect.jvm.internal.impl.utils.ExceptionUtilsKt;
import kotlin.reflect.jvm.internal.impl.utils.WrappedValues;

public final class m_2 {
    /** The marker a memo cache stores for a computed null. */
    public static final Object a = WrappedValues.escapeNull(null);

    /** Rethrows a wrapped failure; any other value is given back. */
    public static Object k(Object value) {
        if (value instanceof l) {
            throw ExceptionUtilsKt.rethrow(((l) value).throwable);
        }
        return value;
    }

    /** Whether the failure is a cancelled computation, which is never cached. */
    public static boolean i(Throwable error) {
        return ExceptionUtilsKt.isProcessCanceledException(error);
    }
}
