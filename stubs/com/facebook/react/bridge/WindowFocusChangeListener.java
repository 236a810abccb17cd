// Stand-in for React Native's WindowFocusChangeListener.
package com.facebook.react.bridge;

public interface WindowFocusChangeListener {
    void onWindowFocusChange(boolean hasFocus);
}
