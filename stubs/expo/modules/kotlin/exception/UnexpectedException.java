// Stand-in for Expo's expo.modules.kotlin.exception.UnexpectedException (wraps a non-coded error).
package expo.modules.kotlin.exception;

public class UnexpectedException extends CodedException {
    public UnexpectedException(Throwable cause) {
        super("ERR_UNEXPECTED", String.valueOf(cause), cause);
    }

    public UnexpectedException(String message) {
        super("ERR_UNEXPECTED", message, null);
    }
}
