// Stand-in for kotlin-reflect's KotlinReflectionInternalError (final there): an Error with a message.
package failures;

public class ReflectionError extends Error {
    public ReflectionError(String message) {
        super(message);
    }
}
