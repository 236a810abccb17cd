// Stand-in for an obfuscated copy of React Native's per-class prop setter table (prop name to setter).
package com.facebook.react.uimanager;

import java.util.Map;

public final class b1_2 {
    public final Map<String, o1_2> a;

    public b1_2(Map<String, o1_2> setters) {
        this.a = setters;
    }
}
