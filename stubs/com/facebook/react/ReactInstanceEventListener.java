// Stand-in for React Native's ReactInstanceEventListener: told when the host's ReactContext is ready.
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

public interface ReactInstanceEventListener {
    void onReactContextInitialized(ReactContext context);
}
