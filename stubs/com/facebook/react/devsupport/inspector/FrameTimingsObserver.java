// Stand-in for React Native's FrameTimingsObserver (inspector frame recording); no inspector runs here, frames handed to it go to its callback with their screenshot.
package com.facebook.react.devsupport.inspector;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.Window;

import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class FrameTimingsObserver {
    private final boolean screenshotsEnabled;
    private final kotlin.jvm.functions.Function1 onFrameTimingSequence;
    private Window currentWindow;
    private boolean running;
    public final AtomicBoolean encodingInProgress = new AtomicBoolean(false);
    public final AtomicReference<Object> lastFrameBuffer = new AtomicReference<>();

    public FrameTimingsObserver(boolean screenshotsEnabled, kotlin.jvm.functions.Function1 onFrameTimingSequence) {
        this.screenshotsEnabled = screenshotsEnabled;
        this.onFrameTimingSequence = onFrameTimingSequence;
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

    /** The frame's screenshot as base64 JPEG, or null when screenshots are off. */
    public String encodeScreenshot(Bitmap bitmap) {
        if (!screenshotsEnabled) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Hands one frame's timings (and screenshot) to the callback. */
    public void emitFrameEvent(int frameId, int threadId, long beginTimestamp, long endTimestamp, String screenshot) {
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("id", frameId);
        frame.put("threadId", threadId);
        frame.put("beginTimestamp", beginTimestamp);
        frame.put("endTimestamp", endTimestamp);
        frame.put("screenshot", screenshot);
        if (onFrameTimingSequence != null) {
            onFrameTimingSequence.invoke(frame);
        }
    }
}
