// Stand-in for React Native's ModuleSpec: a native module or view manager made on demand by its provider.
package com.facebook.react.bridge;

import javax.inject.Provider;

public final class ModuleSpec {
    private final Class<? extends NativeModule> type;
    private final Provider<? extends NativeModule> provider;

    private ModuleSpec(Class<? extends NativeModule> type, Provider<? extends NativeModule> provider) {
        this.type = type;
        this.provider = provider;
    }

    public static ModuleSpec viewManagerSpec(Provider<? extends NativeModule> provider) {
        return new ModuleSpec(null, provider);
    }

    public Class<? extends NativeModule> getType() {
        return type;
    }

    public Provider<? extends NativeModule> getProvider() {
        return provider;
    }
}
