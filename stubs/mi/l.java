// Stand-in for an obfuscated copy of Expo modules' Promise (the other build's name; hands on to PromiseHandle).
package mi;

public interface l extends PromiseHandle {
    /** resolve with no value */
    default void e() {
        resolve(null);
    }

    /** reject with the exception's code and message */
    default void f(expo.modules.kotlin.exception.CodedException exception) {
        reject(exception.getCode(), exception.getMessage(), exception);
    }
}
