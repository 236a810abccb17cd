// Stand-in for an obfuscated copy of React Native's ViewManagerDelegate (setProperty H0, receiveCommand M).
package com.facebook.react.uimanager;

import android.view.View;
import com.facebook.react.bridge.ReadableArray;

public interface z0_2 {
    void H0(View view, String propName, Object value);

    void M(View view, String commandName, ReadableArray args);
}
