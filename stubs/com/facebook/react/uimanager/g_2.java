// Stand-in for an obfuscated copy of React Native's BridgelessReactStateTracker: records the host's state steps.
package com.facebook.react.uimanager;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    private final boolean shouldTrackStates;
    private final List<String> states = new ArrayList<>();

    public g_2(boolean shouldTrackStates) {
        this.shouldTrackStates = shouldTrackStates;
    }

    /** enterState(state, signal) */
    public void a(String state, String signal) {
        String line = signal == null ? state : state + ": " + signal;
        Log.w("BridgelessReact", line);
        if (shouldTrackStates) {
            synchronized (states) {
                states.add(line);
            }
        }
    }

    public List<String> getStates() {
        synchronized (states) {
            return new ArrayList<>(states);
        }
    }
}
