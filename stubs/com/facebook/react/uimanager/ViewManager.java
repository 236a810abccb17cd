// Stand-in for React Native's ViewManager: creates a native view for a JS component, applies its props and commands.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class ViewManager<T extends View, C> {
    private Map<String, Method> propSetters;

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** Creates the view for a tag, as the UI manager does for a new JS component, with its first props. */
    public T createView(int reactTag, ThemedReactContext reactContext, ReadableMap props) {
        T view = createViewInstance(reactContext);
        view.setId(reactTag);
        addEventEmitters(reactContext, view);
        if (props != null) {
            updateProperties(view, props);
        }
        return view;
    }

    protected void addEventEmitters(ThemedReactContext reactContext, T view) {
    }

    /** Applies props through the manager's @ReactProp setters, then ends the update transaction. */
    public void updateProperties(T viewToUpdate, ReadableMap props) {
        Map<String, Method> setters = propSetters();
        Iterator<Map.Entry<String, Object>> it = props.getEntryIterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            Method setter = setters.get(entry.getKey());
            if (setter == null) {
                continue;
            }
            // customType is ignored here, so a "Color" prop reaches its setter as the raw value,
            // whereas React Native converts it through its color converter first.
            Object value = propValue(setter, props, entry.getKey());
            try {
                setter.invoke(this, viewToUpdate, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot set prop " + entry.getKey(), e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new IllegalStateException("Error while updating prop " + entry.getKey(), cause);
            }
        }
        onAfterUpdateTransaction(viewToUpdate);
    }

    /** The JS prop names this manager takes. */
    public Map<String, String> getNativeProps() {
        Map<String, String> names = new HashMap<>();
        for (Map.Entry<String, Method> entry : propSetters().entrySet()) {
            // Types are reported as Java class names such as int or ReadableMap, whereas React
            // Native reports JS-side names such as number, Map or the prop's custom type.
            names.put(entry.getKey(), entry.getValue().getParameterTypes()[1].getSimpleName());
        }
        return names;
    }

    private synchronized Map<String, Method> propSetters() {
        if (propSetters == null) {
            propSetters = new HashMap<>();
            for (Class<?> type = getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    String name = propName(method);
                    // Only two-parameter setters are collected, so index-taking @ReactPropGroup
                    // setters, which React Native also applies, are never called in this stub.
                    if (name != null && method.getParameterCount() == 2 && !propSetters.containsKey(name)) {
                        method.setAccessible(true);
                        propSetters.put(name, method);
                    }
                }
            }
        }
        return propSetters;
    }

    private static String propName(Method method) {
        ReactProp prop = method.getAnnotation(ReactProp.class);
        if (prop != null) {
            return prop.name();
        }
        wa.a_2 obfuscated = method.getAnnotation(wa.a_2.class);
        return obfuscated != null ? obfuscated.name() : null;
    }

    private static Object propValue(Method setter, ReadableMap props, String key) {
        Class<?> type = setter.getParameterTypes()[1];
        boolean isNull = props.isNull(key);
        ReactProp prop = setter.getAnnotation(ReactProp.class);
        wa.a_2 obfuscated = setter.getAnnotation(wa.a_2.class);
        if (type == boolean.class) {
            return isNull ? (prop != null ? prop.defaultBoolean() : obfuscated.defaultBoolean()) : props.getBoolean(key);
        }
        if (type == int.class) {
            return isNull ? (prop != null ? prop.defaultInt() : obfuscated.defaultInt()) : props.getInt(key);
        }
        if (type == long.class) {
            return isNull ? (prop != null ? prop.defaultLong() : obfuscated.defaultLong()) : props.getLong(key);
        }
        if (type == float.class) {
            return isNull ? (prop != null ? prop.defaultFloat() : obfuscated.defaultFloat()) : (float) props.getDouble(key);
        }
        if (type == double.class) {
            return isNull ? (prop != null ? prop.defaultDouble() : obfuscated.defaultDouble()) : props.getDouble(key);
        }
        if (isNull) {
            return null;
        }
        if (type == String.class) {
            return props.getType(key) == ReadableType.String ? props.getString(key) : String.valueOf(props.toHashMap().get(key));
        }
        if (type == Boolean.class) return props.getBoolean(key);
        if (type == Integer.class) return props.getInt(key);
        if (type == Long.class) return props.getLong(key);
        if (type == Float.class) return (float) props.getDouble(key);
        if (type == Double.class) return props.getDouble(key);
        if (type == ReadableMap.class) return props.getMap(key);
        if (type == ReadableArray.class) return props.getArray(key);
        return props.toHashMap().get(key);
    }

    protected void onAfterUpdateTransaction(T view) {
    }

    public void onDropViewInstance(T view) {
    }

    public void receiveCommand(T root, String commandId, ReadableArray args) {
        int numeric;
        try {
            numeric = Integer.parseInt(commandId);
        } catch (NumberFormatException e) {
            return;
        }
        receiveCommand(root, numeric, args);
    }

    @Deprecated
    public void receiveCommand(T root, int commandId, ReadableArray args) {
    }

    public Map<String, Integer> getCommandsMap() {
        return null;
    }

    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        return null;
    }

    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        return null;
    }

    public Map<String, Object> getExportedViewConstants() {
        return null;
    }

    public void invalidate() {
    }
}
