// Stand-in for React Native's ReactModalHostManager (b = the request-close listener body of addEventEmitters).
package com.facebook.react.views.modal;

import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.l0_2;

import events.CloseArgs;
import modal.ModalHost;

public final class ReactModalHostManager {
    private ReactModalHostManager() {}

    public static void b(EventDispatcher dispatcher, l0_2 reactContext, ModalHost view, CloseArgs args) {
        dispatcher.dispatchEvent(new RequestCloseEvent(UIManagerHelper.getSurfaceId(reactContext), view.getId()));
    }

    /**
     * React Native's RequestCloseEvent sends an empty map as its data; this one keeps the base
     * class's null.
     */
    static final class RequestCloseEvent extends Event<RequestCloseEvent> {
        RequestCloseEvent(int surfaceId, int viewTag) {
            super(surfaceId, viewTag);
        }

        @Override
        public String getEventName() {
            return "topRequestClose";
        }
    }
}
