// Stand-in for React Native's uimanager Event: one event a view sends to JS.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.WritableMap;

public abstract class Event<T extends Event<T>> {
    private int surfaceId = -1;
    private int viewTag;
    private long timestampMs;
    private boolean initialized;

    protected Event() {
    }

    @Deprecated
    protected Event(int viewTag) {
        init(-1, viewTag);
    }

    protected Event(int surfaceId, int viewTag) {
        init(surfaceId, viewTag);
    }

    protected void init(int surfaceId, int viewTag) {
        // Unlike React Native, whose init also records the UI manager type (legacy when surfaceId
        // is -1, Fabric otherwise), this stub stores only the ids, the time and the initialized
        // flag.
        this.surfaceId = surfaceId;
        this.viewTag = viewTag;
        this.timestampMs = android.os.SystemClock.uptimeMillis();
        this.initialized = true;
    }

    @Deprecated
    protected void init(int viewTag) {
        init(-1, viewTag);
    }

    public final int getViewTag() {
        return viewTag;
    }

    public final int getSurfaceId() {
        return surfaceId;
    }

    public final long getTimestampMs() {
        return timestampMs;
    }

    public boolean canCoalesce() {
        return true;
    }

    public short getCoalescingKey() {
        return 0;
    }

    public int getEventCategory() {
        return 2;
    }

    public abstract String getEventName();

    protected WritableMap getEventData() {
        return null;
    }

    public void onDispose() {
    }

    public final void dispose() {
        initialized = false;
        onDispose();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** What the dispatcher reads: the event's data (package access to the protected accessor). */
    static WritableMap dataOf(Event<?> event) {
        return event.getEventData();
    }
}
