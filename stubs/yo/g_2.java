// Stand-in for an obfuscated copy of kotlinx.serialization.json's JsonDecodingException.
package yo;

import kotlinx.serialization.SerializationException;

public class g_2 extends SerializationException {
    public g_2(String message) {
        super(message);
    }
}
