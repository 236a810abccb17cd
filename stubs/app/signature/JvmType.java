// Stand-in for kotlin-reflect's TypeEnhancementInfo (qualifiers per type-argument index).
package app.signature;

import java.util.Map;

public final class JvmType {
    public final Map map;

    public JvmType(Map map) {
        this.map = map;
    }
}
