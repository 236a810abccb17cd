// Stand-in for an obfuscated copy of AndroidX's LifecycleOwnerKt (e = lifecycleScope).
package androidx.lifecycle;

public final class t0 {
    private t0() {
    }

    /** lifecycleScope */
    public static LifecycleCoroutineScope e(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
