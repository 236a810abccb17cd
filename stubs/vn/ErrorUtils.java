// Stand-in for an obfuscated copy of kotlin-reflect's ErrorUtils (createErrorType, isError), handing on to the real one.
package vn;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static ErrorType createErrorType(ErrorKind kind, String... arguments) {
        return new ErrorType(kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils.createErrorType(kind.real(), arguments));
    }

    public static boolean isError(zl.ClassifierDecl declaration) {
        return kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils.isError(declaration.real);
    }
}
