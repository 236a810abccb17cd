// Stand-in for an obfuscated copy of React Native's ReactHostImpl logging: a logs a lifecycle step with an optional detail.
package com.facebook.react.uimanager;

import android.util.Log;

public class f_2 {
    public void a(String message, Object detail) {
        Log.d("ReactHost", detail == null ? message : message + ": " + detail);
    }
}
