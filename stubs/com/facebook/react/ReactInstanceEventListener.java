// Stand-in for React Native's ReactInstanceEventListener: told when the host's ReactContext is ready.
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

public interface ReactInstanceEventListener extends b9.h_2 {
    void onReactContextInitialized(ReactContext context);

    /** The build's obfuscated name for the same call. */
    @Override
    default void a(sa.f_2 context) {
        onReactContextInitialized(context);
    }
}
