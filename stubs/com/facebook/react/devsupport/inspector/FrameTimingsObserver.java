// Stand-in for React Native's FrameTimingsObserver (inspector frame recording); no inspector runs here.
package com.facebook.react.devsupport.inspector;

import android.view.Window;

public class FrameTimingsObserver {
    private final boolean screenshotsEnabled;
    private Window currentWindow;
    private boolean running;

    public FrameTimingsObserver(boolean screenshotsEnabled, kotlin.jvm.functions.Function1 onFrameTimingSequence) {
        this.screenshotsEnabled = screenshotsEnabled;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void setCurrentWindow(Window window) {
        currentWindow = window;
    }
}
