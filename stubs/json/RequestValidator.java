// Stand-in for an obfuscated copy of kotlinx.serialization's JsonEncoder; extends the real interface.
package json;

import kotlinx.serialization.json.JsonEncoder;

public interface RequestValidator extends JsonEncoder {
}
