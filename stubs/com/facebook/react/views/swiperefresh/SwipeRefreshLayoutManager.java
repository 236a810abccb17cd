// Stand-in for React Native's SwipeRefreshLayoutManager (a dispatches the refresh event of a view).
package com.facebook.react.views.swiperefresh;

import com.facebook.react.uimanager.UIManagerHelper;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.m0_2;

/**
 * Dispatches topRefresh for the view's surface and id; nothing happens when no dispatcher is
 * found.
 */
public class SwipeRefreshLayoutManager {
    public static void a(m0_2 context, nb.a_2 view) {
        EventDispatcher dispatcher = UIManagerHelper.getEventDispatcherForReactTag(context, view.getId());
        if (dispatcher != null) {
            dispatcher.dispatchEvent(new RefreshEvent(UIManagerHelper.getSurfaceId(context), view.getId()));
        }
    }

    static final class RefreshEvent extends Event<RefreshEvent> {
        RefreshEvent(int surfaceId, int viewTag) {
            super(surfaceId, viewTag);
        }

        @Override
        public String getEventName() {
            return "topRefresh";
        }
    }
}
