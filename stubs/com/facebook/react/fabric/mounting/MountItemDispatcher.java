// Stand-in for React Native's MountItemDispatcher: its view-command queue; d is the retry lambda that re-queues a failed command once.
package com.facebook.react.fabric.mounting;

import com.facebook.react.fabric.mounting.mountitems.DispatchCommandMountItem;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MountItemDispatcher {
    public final ConcurrentLinkedQueue viewCommandMountItems = new ConcurrentLinkedQueue<>();

    public void addViewCommandMountItem(DispatchCommandMountItem item) {
        viewCommandMountItems.add(item);
    }

    public static Object d(MountItemDispatcher dispatcher, DispatchCommandMountItem item) {
        item.retries++;
        dispatcher.addViewCommandMountItem(item);
        return kotlin.Unit.INSTANCE;
    }
}
