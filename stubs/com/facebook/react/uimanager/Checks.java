// Stand-in for Guava's Preconditions.checkArgument(boolean, message) under a recovered name (message first).
package com.facebook.react.uimanager;

import com.google.common.base.Preconditions;

public final class Checks {
    private Checks() {}

    public static void checkArgument(String message, boolean condition) {
        Preconditions.checkArgument(condition, message);
    }
}
