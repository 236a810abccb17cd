// Stand-in for an obfuscated copy of expo-modules-core's JSTypeConverter.convertToJSValue with its defaults (a(mask, value)): a value as the bridge sends it.
package hj;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class e0_2 {
    private e0_2() {
    }

    /** convertToJSValue(value) with the default container provider (mask = the defaulted parameters). */
    @SuppressWarnings("unchecked")
    public static Object a(int defaultsMask, Object value) {
        if (value == kotlin.Unit.INSTANCE) {
            return tk.y_2.a;
        }
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Number
                || value instanceof WritableMap || value instanceof WritableArray) {
            return value;
        }
        if (value instanceof Bundle) {
            return Arguments.fromBundle((Bundle) value);
        }
        if (value instanceof Map) {
            Map<String, Object> converted = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                converted.put(String.valueOf(entry.getKey()), a(defaultsMask, entry.getValue()));
            }
            return Arguments.makeNativeMap(converted);
        }
        if (value instanceof Collection) {
            List<Object> converted = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                converted.add(a(defaultsMask, item));
            }
            return Arguments.makeNativeArray(converted);
        }
        if (value.getClass().isArray()) {
            return Arguments.fromArray(value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return value;
    }
}
