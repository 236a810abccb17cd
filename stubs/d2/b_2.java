// Stand-in for react-native-gesture-handler's merged view-manager providers (kind 20 the root view, 21 the button); the library is not in this build, so asking for one fails.
package d2;

import com.facebook.react.bridge.NativeModule;

import javax.inject.Provider;

public final class b_2 implements Provider<NativeModule> {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public NativeModule get() {
        throw new IllegalStateException((kind == 20 ? "RNGestureHandlerRootView" : "RNGestureHandlerButton") + ": react-native-gesture-handler is not in this build");
    }
}
