// Stand-in for React Native's WritableNativeMap; the values stay in a Java map (no native code).
package com.facebook.react.bridge;

public class WritableNativeMap extends NativeMap {
    public WritableNativeMap() {
    }
}
