// Stand-in for React Native's ReactHost interface: the app's handle on the React runtime.
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.interfaces.DevSupportManager;

public interface ReactHost {
    LifecycleState getLifecycleState();

    ReactContext getCurrentReactContext();

    DevSupportManager getDevSupportManager();

    void start();

    void addReactInstanceEventListener(ReactInstanceEventListener listener);

    void removeReactInstanceEventListener(ReactInstanceEventListener listener);
}
