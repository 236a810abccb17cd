// Stand-in for React Native's ReleaseDevSupportManager: the release build's dev support, which rethrows.
package com.facebook.react.devsupport;

import com.facebook.react.devsupport.interfaces.DevSupportManager;

public class ReleaseDevSupportManager implements DevSupportManager {
    @Override
    public boolean getDevSupportEnabled() {
        return false;
    }

    @Override
    public void setDevSupportEnabled(boolean enabled) {
    }

    @Override
    public void handleException(Exception e) {
        throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }
}
