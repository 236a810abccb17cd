// Stand-in for an obfuscated copy of Expo's FunctionCallException: a function call of a module failed.
package di;

import expo.modules.kotlin.exception.CodedException;

public class c_2 extends CodedException {
    public c_2(String methodName, String moduleName, CodedException cause) {
        super(cause.getCode(), "Call to function '" + moduleName + "." + methodName + "' has been rejected.\n→ Caused by: " + cause.getMessage(), cause);
    }
}
