// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonObject (the other build's wk names): a read-only map of wrapped elements (k = its content).
package wk;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class x_2 extends k_2 implements Map<String, k_2> {
    /** The content, as callers read it. */
    public final Map k;

    /** Values may be wrapped nodes or real kotlinx elements. */
    public x_2(Map content) {
        // Copies the given entries into a new map, so later changes to the caller's map don't show
        // here, unlike kotlinx's JsonObject, which keeps the map it is given as its content.
        LinkedHashMap<String, k_2> fields = new LinkedHashMap<>();
        for (Object entry : content.entrySet()) {
            Map.Entry field = (Map.Entry) entry;
            Object value = field.getValue();
            fields.put((String) field.getKey(), value instanceof k_2 ? (k_2) value : wrap((JsonElement) value));
        }
        this.k = Collections.unmodifiableMap(fields);
    }

    @SuppressWarnings("unchecked")
    private Map<String, k_2> fields() {
        return (Map<String, k_2>) k;
    }

    @Override
    public JsonElement unwrap() {
        LinkedHashMap<String, JsonElement> fields = new LinkedHashMap<>();
        for (Map.Entry<String, k_2> field : fields().entrySet()) {
            fields.put(field.getKey(), field.getValue().unwrap());
        }
        // Builds a new kotlinx JsonObject on each call, so repeated calls give equal but distinct
        // objects.
        return new JsonObject(fields);
    }

    @Override
    public int size() {
        return k.size();
    }

    @Override
    public boolean isEmpty() {
        return k.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return k.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return k.containsValue(value);
    }

    @Override
    public k_2 get(Object key) {
        return fields().get(key);
    }

    @Override
    public k_2 put(String key, k_2 value) {
        throw new UnsupportedOperationException("JsonObject is read-only");
    }

    @Override
    public k_2 remove(Object key) {
        throw new UnsupportedOperationException("JsonObject is read-only");
    }

    @Override
    public void putAll(Map<? extends String, ? extends k_2> other) {
        throw new UnsupportedOperationException("JsonObject is read-only");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("JsonObject is read-only");
    }

    @Override
    public Set<String> keySet() {
        return fields().keySet();
    }

    @Override
    public Collection<k_2> values() {
        return fields().values();
    }

    @Override
    public Set<Map.Entry<String, k_2>> entrySet() {
        return fields().entrySet();
    }
}
