// Stand-in for React Native's DevSupportManager interface (developer menu, red box).
package com.facebook.react.devsupport.interfaces;

public interface DevSupportManager {
    boolean getDevSupportEnabled();

    void setDevSupportEnabled(boolean enabled);

    void handleException(Exception e);
}
