// Stand-in for React Native's Arguments: builds and converts bridge maps and arrays in plain Java.
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class Arguments {
    private Arguments() {
    }

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    public static WritableArray createArray() {
        return new WritableNativeArray();
    }

    /**
     * Each argument is added as it is, whatever its type; React Native's fromJavaArgs throws for
     * an argument type it cannot push, and this stub never does.
     */
    public static WritableNativeArray fromJavaArgs(Object[] args) {
        WritableNativeArray array = new WritableNativeArray();
        for (Object arg : args) {
            array.add(arg);
        }
        return array;
    }

    public static WritableNativeMap makeNativeMap(Map<String, Object> objects) {
        WritableNativeMap map = new WritableNativeMap();
        if (objects != null) {
            // Values are stored unconverted. React Native turns nested maps, lists and arrays into
            // native ones and throws IllegalArgumentException on unsupported types; this stub does
            // neither.
            for (Map.Entry<String, Object> entry : objects.entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

    public static WritableNativeMap makeNativeMap(Bundle bundle) {
        WritableNativeMap map = new WritableNativeMap();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                map.put(key, bundleValue(bundle.get(key)));
            }
        }
        return map;
    }

    public static WritableNativeArray makeNativeArray(List<?> objects) {
        WritableNativeArray array = new WritableNativeArray();
        if (objects != null) {
            for (Object value : objects) {
                array.add(value);
            }
        }
        return array;
    }

    public static WritableNativeArray makeNativeArray(Object objects) {
        if (objects instanceof List) {
            return makeNativeArray((List<?>) objects);
        }
        WritableNativeArray array = new WritableNativeArray();
        if (objects != null && objects.getClass().isArray()) {
            int length = java.lang.reflect.Array.getLength(objects);
            for (int i = 0; i < length; i++) {
                array.add(java.lang.reflect.Array.get(objects, i));
            }
        }
        return array;
    }

    public static WritableMap fromBundle(Bundle bundle) {
        return makeNativeMap(bundle);
    }

    public static WritableArray fromList(List<?> list) {
        return makeNativeArray(list);
    }

    public static WritableArray fromArray(Object array) {
        return makeNativeArray(array);
    }

    public static Bundle toBundle(ReadableMap map) {
        if (map == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        Iterator<Map.Entry<String, Object>> it = map.getEntryIterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value == null) {
                bundle.putString(key, null);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Number) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof ReadableMap) {
                bundle.putBundle(key, toBundle((ReadableMap) value));
            } else if (value instanceof ReadableArray) {
                bundle.putSerializable(key, ((ReadableArray) value).toArrayList());
            }
        }
        return bundle;
    }

    public static ArrayList<Object> toList(ReadableArray array) {
        return array == null ? null : array.toArrayList();
    }

    /**
     * A value of any other type passes through unchanged, where React Native's conversion throws
     * IllegalArgumentException.
     */
    private static Object bundleValue(Object value) {
        if (value instanceof Bundle) {
            return makeNativeMap((Bundle) value);
        }
        if (value instanceof List || (value != null && value.getClass().isArray())) {
            return makeNativeArray(value);
        }
        return value;
    }
}
