// Stand-in for React Native's ReadableType (the JS value kinds a map or array holds).
package com.facebook.react.bridge;

public enum ReadableType {
    Null, Boolean, Number, String, Map, Array
}
