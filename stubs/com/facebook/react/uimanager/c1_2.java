// Stand-in for an obfuscated copy of React Native's ViewManagersPropertyCache (the @ReactProp setters of a class, found once).
package com.facebook.react.uimanager;

import com.facebook.react.uimanager.annotations.ReactProp;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class c1_2 {
    /** Setter tables by view manager class. */
    public static final HashMap<Class<?>, b1_2> a = new HashMap<>();

    private c1_2() {
    }

    /** The setter table of a view manager class, built on first use from its and its superclasses' annotated setters. */
    public static b1_2 c(Class<?> cls) {
        synchronized (a) {
            b1_2 table = a.get(cls);
            if (table != null) {
                return table;
            }
            Map<String, o1_2> setters = new HashMap<>();
            for (Class<?> type = cls; type != null && type != Object.class; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    if (method.getParameterCount() != 2) {
                        continue;
                    }
                    ReactProp prop = method.getAnnotation(ReactProp.class);
                    wa.a_2 obfuscated = method.getAnnotation(wa.a_2.class);
                    o1_2 setter;
                    if (prop != null) {
                        setter = new o1_2(prop.name(), method, null, prop.defaultBoolean(), prop.defaultInt(), prop.defaultLong(), prop.defaultFloat(), prop.defaultDouble());
                    } else if (obfuscated != null) {
                        setter = new o1_2(obfuscated.name(), method, null, obfuscated.defaultBoolean(), obfuscated.defaultInt(), obfuscated.defaultLong(), obfuscated.defaultFloat(), obfuscated.defaultDouble());
                    } else {
                        continue;
                    }
                    if (!setters.containsKey(setter.a)) {
                        method.setAccessible(true);
                        setters.put(setter.a, setter);
                    }
                }
            }
            table = new b1_2(setters);
            a.put(cls, table);
            return table;
        }
    }
}
