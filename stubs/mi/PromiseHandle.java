// Stand-in for an obfuscated copy of Expo modules' Promise (resolve, reject with code, message and cause).
package mi;

public interface PromiseHandle {
    void resolve(Object value);

    void reject(String code, String message, Throwable cause);
}
