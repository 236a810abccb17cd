// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonObject: a read-only map whose text is rendered by kotlinx.
package xo;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class w_2 extends AbstractMap<String, k> implements k, json.JsonObject {
    /** content (raw, as callers read it) */
    public final Map x;

    public w_2(Map<String, ? extends k> content) {
        this.x = Collections.unmodifiableMap(content);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<String, k>> entrySet() {
        return x.entrySet();
    }

    @Override
    public k get(Object key) {
        return (k) x.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return x.containsKey(key);
    }

    @Override
    public int size() {
        return x.size();
    }

    @Override
    public String toString() {
        return l.toKotlinx(this).toString();
    }
}
