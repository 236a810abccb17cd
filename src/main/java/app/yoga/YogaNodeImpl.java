/*
 * Concrete Yoga node that releases its native node when the Java object is finalized.
 */
package app.yoga;

import com.facebook.yoga.YogaNative;
import com.facebook.yoga.YogaNodeJNIBase;

public final class YogaNodeImpl extends YogaNodeJNIBase {
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Zeroing mNativePointer before the native call keeps a second finalize from releasing the
     * same pointer again.
     */
    @Override
    public final void finalize() {
        long pointer = this.mNativePointer;
        if (pointer != 0) {
            this.mNativePointer = 0L;
            YogaNative.jni_YGNodeFinalizeJNI(pointer);
        }
    }

    public YogaNodeImpl(long j) {
        super(j);
    }
}
