// Stand-in for React Native's JavaOnlyMap: a WritableMap kept in a plain Java map (no native code).
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JavaOnlyMap implements WritableMap {
    private final Map<String, Object> backing = new LinkedHashMap<>();

    public JavaOnlyMap() {
    }

    public static JavaOnlyMap of(Object... keysAndValues) {
        JavaOnlyMap map = new JavaOnlyMap();
        // An odd-length argument list has its last key silently dropped here, while React Native's
        // JavaOnlyMap.of throws IllegalArgumentException for it; values also pass through
        // JavaOnlyArray.wrap, where the library stores them unchanged.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.backing.put((String) keysAndValues[i], JavaOnlyArray.wrap(keysAndValues[i + 1]));
        }
        return map;
    }

    public static JavaOnlyMap from(Map<String, ?> source) {
        JavaOnlyMap map = new JavaOnlyMap();
        for (Map.Entry<String, ?> entry : source.entrySet()) {
            map.backing.put(entry.getKey(), JavaOnlyArray.wrap(entry.getValue()));
        }
        return map;
    }

    public static JavaOnlyMap deepClone(ReadableMap source) {
        JavaOnlyMap map = new JavaOnlyMap();
        // merge copies only references, so nested maps and arrays stay shared with the source,
        // while React Native's deepClone copies nested maps and arrays recursively.
        map.merge(source);
        return map;
    }

    /** Puts any Java value, converting maps, lists and numbers as the bridge does. */
    void put(String key, Object value) {
        backing.put(key, JavaOnlyArray.wrap(value));
    }

    @Override public boolean hasKey(String name) { return backing.containsKey(name); }
    @Override public boolean isNull(String name) { return backing.get(name) == null; }
    @Override public boolean getBoolean(String name) { return (Boolean) backing.get(name); }
    @Override public double getDouble(String name) { return ((Number) backing.get(name)).doubleValue(); }
    @Override public int getInt(String name) { return ((Number) backing.get(name)).intValue(); }
    @Override public long getLong(String name) { return ((Number) backing.get(name)).longValue(); }
    @Override public String getString(String name) { return (String) backing.get(name); }
    @Override public ReadableArray getArray(String name) { return (ReadableArray) backing.get(name); }
    @Override public ReadableMap getMap(String name) { return (ReadableMap) backing.get(name); }

    @Override
    public ReadableType getType(String name) {
        return JavaOnlyArray.typeOf(backing.get(name));
    }

    @Override
    public Iterator<Map.Entry<String, Object>> getEntryIterator() {
        return backing.entrySet().iterator();
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : backing.entrySet()) {
            out.put(entry.getKey(), JavaOnlyArray.unwrap(entry.getValue()));
        }
        return out;
    }

    @Override public void putNull(String key) { backing.put(key, null); }
    @Override public void putBoolean(String key, boolean value) { backing.put(key, value); }
    @Override public void putDouble(String key, double value) { backing.put(key, value); }
    @Override public void putInt(String key, int value) { backing.put(key, (double) value); }
    @Override public void putLong(String key, long value) { backing.put(key, (double) value); }
    @Override public void putString(String key, String value) { backing.put(key, value); }
    @Override public void putArray(String key, ReadableArray value) { backing.put(key, value); }
    @Override public void putMap(String key, ReadableMap value) { backing.put(key, value); }

    @Override
    public void merge(ReadableMap source) {
        Iterator<Map.Entry<String, Object>> it = source.getEntryIterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            backing.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public WritableMap copy() {
        return deepClone(this);
    }

    /** The keys in insertion order. */
    public List<String> keys() {
        return new ArrayList<>(backing.keySet());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof JavaOnlyMap && backing.equals(((JavaOnlyMap) other).backing);
    }

    @Override
    public int hashCode() {
        return backing.hashCode();
    }

    @Override
    public String toString() {
        return backing.toString();
    }
}
