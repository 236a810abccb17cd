// Stand-in for kotlin-reflect's SignatureEnhancementBuilder (signature key to enhancement info).
package app.registry;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SignatureRegistry {
    public final Map signatures = new LinkedHashMap();
}
