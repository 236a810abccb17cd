// Stand-in for React Native's DefaultComponentsRegistry: registers the default native components on a ComponentFactory (a host).
package com.facebook.react.defaults;

import com.facebook.react.fabric.ComponentFactory;

public final class DefaultComponentsRegistry {
    private DefaultComponentsRegistry() {
    }

    public static void register(ComponentFactory componentFactory) {
        componentFactory.markDefaultsRegistered();
    }
}
