// Stand-in for an obfuscated Play services measurement script scope (host): named values visible to script functions, with a parent scope.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class y8 {
    public final y8 parent;
    private final Map<String, x6> values = new HashMap<>();

    public y8(y8 parent) {
        this.parent = parent;
    }

    public x6 get(String name) {
        for (y8 scope = this; scope != null; scope = scope.parent) {
            if (scope.values.containsKey(name)) {
                return scope.values.get(name);
            }
        }
        return null;
    }

    public void put(String name, x6 value) {
        values.put(name, value);
    }

    /** Declares name in this scope. */
    public void g(String name, x6 value) {
        put(name, value);
    }
}
