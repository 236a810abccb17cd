// Stand-in for an obfuscated copy of React Native's ViewManagersPropertyCache.PropSetter (one prop's setter and value conversion).
package com.facebook.react.uimanager;

import android.content.Context;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import java.lang.reflect.Method;

public class o1_2 {
    /** Arguments (view, value) of a plain setter call. */
    public static final ThreadLocal<Object[]> e = new ThreadLocal<Object[]>() {
        @Override
        protected Object[] initialValue() {
            return new Object[2];
        }
    };
    /** Arguments (view, index, value) of a group setter call. */
    public static final ThreadLocal<Object[]> f = new ThreadLocal<Object[]>() {
        @Override
        protected Object[] initialValue() {
            return new Object[3];
        }
    };

    public final String a;
    public final Method c;
    public final Integer d;
    private final Class<?> valueType;
    private final boolean defaultBoolean;
    private final int defaultInt;
    private final long defaultLong;
    private final float defaultFloat;
    private final double defaultDouble;

    public o1_2(String propName, Method setter, Integer index, boolean defaultBoolean, int defaultInt, long defaultLong, float defaultFloat, double defaultDouble) {
        this.a = propName;
        this.c = setter;
        this.d = index;
        Class<?>[] types = setter.getParameterTypes();
        this.valueType = types[types.length - 1];
        this.defaultBoolean = defaultBoolean;
        this.defaultInt = defaultInt;
        this.defaultLong = defaultLong;
        this.defaultFloat = defaultFloat;
        this.defaultDouble = defaultDouble;
    }

    /** getValueOrDefault: the JS value converted to the setter's type, or the annotation's default when null. */
    public Object a(Object value, Context context) {
        // The context argument goes unused here: React Native passes it to color props, which it
        // converts through its color converter, while this stub only casts by the setter's
        // parameter type.
        Class<?> type = valueType;
        if (type == boolean.class) {
            return value == null ? defaultBoolean : (Boolean) value;
        }
        if (type == int.class) {
            return value == null ? defaultInt : ((Number) value).intValue();
        }
        if (type == long.class) {
            return value == null ? defaultLong : ((Number) value).longValue();
        }
        if (type == float.class) {
            return value == null ? defaultFloat : ((Number) value).floatValue();
        }
        if (type == double.class) {
            return value == null ? defaultDouble : ((Number) value).doubleValue();
        }
        if (value == null) {
            return null;
        }
        if (type == Integer.class) {
            return ((Number) value).intValue();
        }
        if (type == Long.class) {
            return ((Number) value).longValue();
        }
        if (type == Float.class) {
            return ((Number) value).floatValue();
        }
        if (type == Double.class) {
            return ((Number) value).doubleValue();
        }
        if (type == String.class || type == Boolean.class || type == ReadableArray.class || type == ReadableMap.class) {
            return type.cast(value);
        }
        // Any other parameter type gets the raw value here, whereas React Native refuses such a
        // setter type when it builds its setters.
        return value;
    }
}
