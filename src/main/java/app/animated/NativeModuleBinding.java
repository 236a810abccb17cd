/*
 * Immutable pairing of a native animated module with a parent tag and a view tag, all set once in
 * the constructor.
 */
package app.animated;

import com.facebook.react.animated.NativeAnimatedModule;

public final class NativeModuleBinding {
    public final NativeAnimatedModule module;
    public final int parentTag;
    public final int viewTag;

    public NativeModuleBinding(NativeAnimatedModule nativeAnimatedModule, int parentTag, int viewTag) {
        this.viewTag = viewTag;
        this.module = nativeAnimatedModule;
        this.parentTag = parentTag;
    }

}
