// Stand-in for React Native's NativeMap; here the values stay in a Java map (no native code).
package com.facebook.react.bridge;

public class NativeMap extends JavaOnlyMap {
    protected NativeMap() {
    }
}
