// Stand-in for Yoga's YogaNodeJNIBase: a layout node backed by a native pointer (the native library is a host here).
package com.facebook.yoga;

public abstract class YogaNodeJNIBase implements Cloneable {
    protected long mNativePointer;

    protected YogaNodeJNIBase(long nativePointer) {
        if (nativePointer == 0) {
            throw new IllegalStateException("Failed to allocate native memory");
        }
        this.mNativePointer = nativePointer;
    }
}
