// Stand-in for React Native's StateWrapper: the Fabric state of one view, updated from native.
package com.facebook.react.uimanager;

import com.facebook.react.bridge.WritableMap;

public interface StateWrapper {
    void updateState(WritableMap map);
}
