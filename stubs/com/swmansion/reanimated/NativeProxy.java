// Stand-in for Reanimated's NativeProxy (its JSI runtime is a host): keeps the UI props handed to it for a view, as the native nodes manager gets them.
package com.swmansion.reanimated;

import com.facebook.react.bridge.JavaOnlyMap;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public class NativeProxy {
    public final Map<Integer, JavaOnlyMap> uiProps = new HashMap<>();

    public void synchronouslyUpdateUIProps(int viewTag, JavaOnlyMap props) {
        uiProps.put(viewTag, props);
    }

    /** The (viewTag, props) listener body the proxy hands to its nodes manager. */
    public static Object c(NativeProxy proxy, Integer viewTag, JavaOnlyMap props) {
        proxy.synchronouslyUpdateUIProps(viewTag, props);
        return Unit.INSTANCE;
    }
}
