// Stand-in for an obfuscated copy of kotlin-reflect's ErrorTypeKind (the constants the callers name); real() gives the real constant.
package vn;

public enum ErrorKind {
    INTERSECTION_OF_ERROR_TYPES,
    CANNOT_COMPUTE_ERASED_BOUND;

    public kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind real() {
        return kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind.valueOf(name());
    }
}
