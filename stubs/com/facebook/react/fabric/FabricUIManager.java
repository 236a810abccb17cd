// Stand-in for React Native's FabricUIManager: keeps the views JS created, by tag, mounts them into their surface's root view, and routes props, commands and events.
package com.facebook.react.fabric;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UIManager;
import com.facebook.react.uimanager.IllegalViewOperationException;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.EventDispatcher;
import com.facebook.react.uimanager.events.FabricEventDispatcher;
import com.facebook.react.runtime.ReactHostImpl;

import surface.RootSurface;

import java.util.LinkedHashMap;
import java.util.Map;

public class FabricUIManager implements UIManager {
    private final ReactApplicationContext reactContext;
    private final ReactHostImpl host;
    private final Map<String, ViewManager> viewManagers;
    private final Map<Integer, View> views = new LinkedHashMap<>();
    private final Map<Integer, ViewManager> managerOfView = new LinkedHashMap<>();
    private final EventDispatcher eventDispatcher = new FabricEventDispatcher();
    private int nextTag = 2;

    public FabricUIManager(ReactApplicationContext reactContext, ReactHostImpl host, Map<String, ViewManager> viewManagers) {
        this.reactContext = reactContext;
        this.host = host;
        this.viewManagers = viewManagers;
    }

    public ViewManager getViewManager(String componentName) {
        return viewManagers.get(componentName);
    }

    /** Creates a view of a component on a surface and gives back its tag. */
    @SuppressWarnings("unchecked")
    public synchronized int createView(int surfaceId, String componentName, ReadableMap props, android.content.Context base) {
        ViewManager manager = viewManagers.get(componentName);
        if (manager == null) {
            throw new IllegalViewOperationException("No ViewManager found for class " + componentName);
        }
        int tag = nextTag;
        // React tags of views created natively are even, stepping by two as in React Native.
        nextTag += 2;
        ThemedReactContext themed = new ThemedReactContext(reactContext, base, componentName, surfaceId);
        View view = manager.createView(tag, themed, props);
        views.put(tag, view);
        managerOfView.put(tag, manager);
        // Mounted into the surface's root view, laid out full size (no JS layout runs here).
        ViewGroup root = rootView(surfaceId);
        if (root != null) {
            root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return tag;
    }

    /** The root view of the running surface with this id, or null when none shows it. */
    private ViewGroup rootView(int surfaceId) {
        synchronized (host.h) {
            for (Object attached : host.h) {
                if (attached instanceof RootSurface && ((RootSurface) attached).handler.surfaceId == surfaceId) {
                    return ((RootSurface) attached).viewRef.get();
                }
            }
        }
        return null;
    }

    @Override
    public synchronized View resolveView(int reactTag) {
        View view = views.get(reactTag);
        if (view == null) {
            throw new IllegalViewOperationException("Unable to find view for tag " + reactTag);
        }
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void dispatchCommand(int reactTag, String commandId, ReadableArray commandArgs) {
        View view = resolveView(reactTag);
        managerOfView.get(reactTag).receiveCommand(view, commandId, commandArgs);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void updateProps(int reactTag, ReadableMap props) {
        View view = resolveView(reactTag);
        managerOfView.get(reactTag).updateProperties(view, props);
    }

    /** Drops a view, as the UI manager does when JS unmounts it. */
    @SuppressWarnings("unchecked")
    public synchronized void dropView(int reactTag) {
        View view = views.remove(reactTag);
        ViewManager manager = managerOfView.remove(reactTag);
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view != null && manager != null) {
            manager.onDropViewInstance(view);
        }
    }

    @Override
    public EventDispatcher getEventDispatcher() {
        return eventDispatcher;
    }
}
