// Stand-in for kotlinx.serialization's JsonException raised for a clashing alternative name.
package validation;

import kotlinx.serialization.SerializationException;

public class DuplicateNameException extends SerializationException {
    public DuplicateNameException(String message) {
        super(message);
    }
}
