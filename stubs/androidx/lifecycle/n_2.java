// Stand-in for an obfuscated copy of androidx.lifecycle.Lifecycle.State (same constants, same order).
package androidx.lifecycle;

public enum n_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    public static n_2 of(Lifecycle.State state) {
        return values()[state.ordinal()];
    }
}
