// Stand-in for Yoga's JNI entry points: the native layout library is a host here, so freeing a native object does nothing.
package com.facebook.yoga;

public final class YogaNative {
    private YogaNative() {
    }

    public static void jni_YGConfigFreeJNI(long nativePointer) {
    }

    public static void jni_YGNodeFinalizeJNI(long nativePointer) {
    }
}
