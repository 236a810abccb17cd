// Stand-in for React Native's ReadableArrayBuilder (the buildReadableArray DSL): pushes values into a WritableArray.
package com.facebook.react.bridge;

public class ReadableArrayBuilder {
    public final WritableArray array;

    public ReadableArrayBuilder() {
        this(new JavaOnlyArray());
    }

    public ReadableArrayBuilder(WritableArray array) {
        this.array = array;
    }

    public void add(int value) {
        array.pushInt(value);
    }

    public void add(double value) {
        array.pushDouble(value);
    }

    public void add(boolean value) {
        array.pushBoolean(value);
    }

    public void add(String value) {
        array.pushString(value);
    }
}
