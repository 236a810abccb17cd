// Stand-in for an obfuscated copy of kotlinx.serialization.json.JsonObject: a read-only map of wrapped elements.
package xo;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps a read-only, ordered copy of the fields, wrapping kotlinx element values, and builds a new
 * kotlinx JsonObject on every unwrap, while its mutators throw.
 */
public class w_2 extends xo.JsonElement implements Map<String, k> {
    private final Map<String, k> content;
    /** The same content as kotlinx names its field (raw, as callers read it). */
    public final Map x;

    public w_2(Map content) {
        // A builder's content may hold the real elements (the same class unobfuscated): they are wrapped.
        LinkedHashMap<String, k> copy = new LinkedHashMap<>();
        for (Object field : content.entrySet()) {
            Object value = ((Map.Entry) field).getValue();
            copy.put((String) ((Map.Entry) field).getKey(), value instanceof JsonElement ? k.wrap((JsonElement) value) : (k) value);
        }
        // The kotlinx JsonObject keeps the map it is given, but this stub copies it, so later
        // changes to that map go unseen.
        this.content = Collections.unmodifiableMap(copy);
        this.x = this.content;
    }

    @Override
    public JsonElement unwrap() {
        LinkedHashMap<String, JsonElement> fields = new LinkedHashMap<>();
        for (Map.Entry<String, k> field : content.entrySet()) {
            fields.put(field.getKey(), field.getValue().unwrap());
        }
        return new JsonObject(fields);
    }

    @Override
    public int size() {
        return content.size();
    }

    @Override
    public boolean isEmpty() {
        return content.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return content.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return content.containsValue(value);
    }

    @Override
    public k get(Object key) {
        return content.get(key);
    }

    @Override
    public k put(String key, k value) {
        throw new UnsupportedOperationException("JsonObject is read-only");
    }

    @Override
    public k remove(Object key) {
        throw new UnsupportedOperationException("JsonObject is read-only");
    }

    @Override
    public void putAll(Map<? extends String, ? extends k> map) {
        throw new UnsupportedOperationException("JsonObject is read-only");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("JsonObject is read-only");
    }

    @Override
    public Set<String> keySet() {
        return content.keySet();
    }

    @Override
    public Collection<k> values() {
        return content.values();
    }

    @Override
    public Set<Map.Entry<String, k>> entrySet() {
        return content.entrySet();
    }
}
