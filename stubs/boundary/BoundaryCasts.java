// Stand-in for an obfuscated copy of androidx.webkit's BoundaryInterfaceReflectionUtil.castToSuppLibClass (hands on to the real one).
package boundary;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class BoundaryCasts {
    private BoundaryCasts() {}

    public static Object castTo(Class<?> boundaryInterface, InvocationHandler handler) {
        return BoundaryInterfaceReflectionUtil.castToSuppLibClass(boundaryInterface, handler);
    }
}
