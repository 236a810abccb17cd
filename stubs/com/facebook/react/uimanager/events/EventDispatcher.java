// Stand-in for React Native's EventDispatcher (also under its obfuscated method name c = dispatchEvent).
package com.facebook.react.uimanager.events;

public interface EventDispatcher {
    void dispatchEvent(Event event);

    default void c(Event event) {
        dispatchEvent(event);
    }

    default void dispatchAllEvents() {
    }
}
