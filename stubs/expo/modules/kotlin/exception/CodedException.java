// Stand-in for Expo's expo.modules.kotlin.exception.CodedException (an exception with an error code for JS).
package expo.modules.kotlin.exception;

public class CodedException extends Exception {
    private final String code;

    public CodedException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /** The code is derived from the class name, as Expo does: FileSystemException becomes ERR_FILE_SYSTEM. */
    public CodedException(String message, Throwable cause) {
        super(message, cause);
        this.code = inferCode(getClass());
    }

    public String getCode() {
        return code;
    }

    static String inferCode(Class<?> type) {
        String name = type.getSimpleName().replaceFirst("(Exception|Error)$", "");
        return "ERR_" + name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase(java.util.Locale.ROOT);
    }
}
