/*
 * Owns a native Yoga config pointer and frees it on finalization, but only for type 0.
 */
package app.yoga;

import com.facebook.yoga.YogaNative;

public final class YogaConfig {
    public final int type;
    public long nativePointer;

    public YogaConfig(int type) {
        this.type = type;
    }

    /**
     * Clearing the field before freeing means a repeated call sees 0 and frees nothing twice;
     * other types only run the default finalizer.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.type) {
            case 0:
                long pointer = this.nativePointer;
                if (pointer != 0) {
                    this.nativePointer = 0L;
                    YogaNative.jni_YGConfigFreeJNI(pointer);
                }
                return;
            default:
                super.finalize();
                return;
        }
    }
}
