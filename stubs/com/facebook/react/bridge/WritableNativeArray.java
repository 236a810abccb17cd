// Stand-in for React Native's WritableNativeArray; the values stay in a Java list (no native code).
package com.facebook.react.bridge;

public class WritableNativeArray extends NativeArray {
    public WritableNativeArray() {
    }
}
