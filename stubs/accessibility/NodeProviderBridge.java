// Stand-in for AndroidX's AccessibilityNodeProviderCompat platform bridge: hands node requests to the compat provider's createAccessibilityNodeInfo (emptyEntry) and findFocus.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.lang.reflect.Method;

/**
 * Unlike the AndroidX bridge, actions and text searches are not forwarded and get the platform's
 * false and null.
 */
public class NodeProviderBridge extends AccessibilityNodeProvider {
    private final Object compat;

    public NodeProviderBridge(Object compat) {
        this.compat = compat;
    }

    private AccessibilityNodeInfo call(String name, int arg) {
        try {
            Method method = compat.getClass().getMethod(name, int.class);
            NodeInfo info = (NodeInfo) method.invoke(compat, arg);
            return info == null ? null : info.unwrap();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        return call("emptyEntry", virtualViewId);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        return call("findFocus", focus);
    }
}
