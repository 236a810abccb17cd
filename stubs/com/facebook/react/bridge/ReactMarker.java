// Stand-in for React Native's ReactMarker: performance markers, handed to the registered listeners.
package com.facebook.react.bridge;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ReactMarker {
    public interface MarkerListener {
        void logMarker(String name, String tag, int instanceKey);
    }

    private static final CopyOnWriteArrayList<MarkerListener> listeners = new CopyOnWriteArrayList<>();

    private ReactMarker() {
    }

    public static void addListener(MarkerListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(MarkerListener listener) {
        listeners.remove(listener);
    }

    public static void clearMarkerListeners() {
        listeners.clear();
    }

    /**
     * Markers reach only the Java listeners here, while React Native's ReactMarker also passes
     * them on to its native marker logging.
     */
    public static void logMarker(String name, String tag, int instanceKey) {
        for (MarkerListener listener : listeners) {
            listener.logMarker(name, tag, instanceKey);
        }
    }

    public static void logMarker(String name, String tag) {
        logMarker(name, tag, 0);
    }

    public static void logMarker(String name) {
        logMarker(name, null, 0);
    }
}
