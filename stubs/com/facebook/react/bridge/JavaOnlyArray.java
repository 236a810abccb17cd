// Stand-in for React Native's JavaOnlyArray: a WritableArray kept in a plain Java list (no native code).
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class JavaOnlyArray implements WritableArray {
    private final List<Object> backing = new ArrayList<>();

    public JavaOnlyArray() {
    }

    public static JavaOnlyArray of(Object... values) {
        JavaOnlyArray array = new JavaOnlyArray();
        // Each value passes through wrap, so numbers become doubles and Java maps, collections and
        // object arrays become JavaOnlyMap or JavaOnlyArray; React Native's JavaOnlyArray.of and
        // from store the values as passed.
        for (Object value : values) {
            array.backing.add(wrap(value));
        }
        return array;
    }

    public static JavaOnlyArray from(List<?> values) {
        JavaOnlyArray array = new JavaOnlyArray();
        for (Object value : values) {
            array.backing.add(wrap(value));
        }
        return array;
    }

    /** Turns Java maps, collections, arrays and numbers into the values a bridge map or array holds. */
    @SuppressWarnings("unchecked")
    static Object wrap(Object value) {
        if (value == null || value instanceof ReadableMap || value instanceof ReadableArray
                || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Map) {
            return JavaOnlyMap.from((Map<String, ?>) value);
        }
        if (value instanceof Collection) {
            return from(new ArrayList<>((Collection<?>) value));
        }
        if (value instanceof Object[]) {
            return of((Object[]) value);
        }
        return value;
    }

    static Object unwrap(Object value) {
        if (value instanceof ReadableMap) {
            return ((ReadableMap) value).toHashMap();
        }
        if (value instanceof ReadableArray) {
            return ((ReadableArray) value).toArrayList();
        }
        return value;
    }

    static ReadableType typeOf(Object value) {
        if (value == null) return ReadableType.Null;
        if (value instanceof Boolean) return ReadableType.Boolean;
        if (value instanceof Number) return ReadableType.Number;
        if (value instanceof String) return ReadableType.String;
        if (value instanceof ReadableMap) return ReadableType.Map;
        if (value instanceof ReadableArray) return ReadableType.Array;
        throw new IllegalArgumentException("Unknown value type " + value.getClass());
    }

    /** Adds any Java value, converting maps, lists and numbers as the bridge does. */
    void add(Object value) {
        backing.add(wrap(value));
    }

    @Override public int size() { return backing.size(); }
    @Override public boolean isNull(int index) { return backing.get(index) == null; }
    @Override public boolean getBoolean(int index) { return (Boolean) backing.get(index); }
    @Override public double getDouble(int index) { return ((Number) backing.get(index)).doubleValue(); }
    @Override public int getInt(int index) { return ((Number) backing.get(index)).intValue(); }
    @Override public long getLong(int index) { return ((Number) backing.get(index)).longValue(); }
    @Override public String getString(int index) { return (String) backing.get(index); }
    @Override public ReadableArray getArray(int index) { return (ReadableArray) backing.get(index); }
    @Override public ReadableMap getMap(int index) { return (ReadableMap) backing.get(index); }
    @Override public ReadableType getType(int index) { return typeOf(backing.get(index)); }

    @Override
    public ArrayList<Object> toArrayList() {
        ArrayList<Object> out = new ArrayList<>();
        for (Object value : backing) {
            out.add(unwrap(value));
        }
        return out;
    }

    @Override public void pushNull() { backing.add(null); }
    @Override public void pushBoolean(boolean value) { backing.add(value); }
    @Override public void pushDouble(double value) { backing.add(value); }
    @Override public void pushInt(int value) { backing.add((double) value); }
    @Override public void pushLong(long value) { backing.add((double) value); }
    @Override public void pushString(String value) { backing.add(value); }
    @Override public void pushArray(ReadableArray value) { backing.add(value); }
    @Override public void pushMap(ReadableMap value) { backing.add(value); }

    @Override
    public boolean equals(Object other) {
        return other instanceof JavaOnlyArray && backing.equals(((JavaOnlyArray) other).backing);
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
