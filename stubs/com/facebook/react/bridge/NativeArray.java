// Stand-in for React Native's NativeArray; here the values stay in a Java list (no native code).
package com.facebook.react.bridge;

public class NativeArray extends JavaOnlyArray {
    protected NativeArray() {
    }
}
