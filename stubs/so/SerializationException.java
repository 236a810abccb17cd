// Stand-in for an obfuscated copy of kotlinx.serialization's SerializationException.
package so;

public class SerializationException extends kotlinx.serialization.SerializationException {
    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }
}
