// Stand-in for an obfuscated copy of kotlinx.serialization.json.internal.JsonDecodingException.
package yo;

public class g_2 extends IllegalArgumentException {
    public g_2(String message) {
        super(message);
    }
}
