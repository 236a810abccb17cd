// Stand-in for React Native's ComponentFactory: where native component descriptors are registered (a host; no C++ here).
package com.facebook.react.fabric;

public class ComponentFactory {
    private boolean defaultsRegistered;

    public ComponentFactory() {
    }

    public void markDefaultsRegistered() {
        defaultsRegistered = true;
    }

    public boolean hasDefaultsRegistered() {
        return defaultsRegistered;
    }
}
