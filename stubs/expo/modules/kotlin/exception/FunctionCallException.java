// Stand-in for Expo's expo.modules.kotlin.exception.FunctionCallException (a module function's failure, naming function and module).
package expo.modules.kotlin.exception;

public class FunctionCallException extends CodedException {
    public FunctionCallException(String methodName, String moduleName, CodedException cause) {
        super(cause.getCode(), "Call to function '" + moduleName + "." + methodName + "' has been rejected.\n→ Caused by: " + cause.getMessage(), cause);
    }
}
