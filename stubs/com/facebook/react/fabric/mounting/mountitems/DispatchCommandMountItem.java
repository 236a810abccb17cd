// Stand-in for React Native's DispatchCommandMountItem: a view command queued for the mounting layer.
package com.facebook.react.fabric.mounting.mountitems;

import com.facebook.react.bridge.ReadableArray;

public class DispatchCommandMountItem {
    public final int surfaceId;
    public final int reactTag;
    public final String commandId;
    public final ReadableArray args;
    public int retries;

    public DispatchCommandMountItem(int surfaceId, int reactTag, String commandId, ReadableArray args) {
        this.surfaceId = surfaceId;
        this.reactTag = reactTag;
        this.commandId = commandId;
        this.args = args;
    }
}
