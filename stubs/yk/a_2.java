// Stand-in for an obfuscated copy of kotlin.coroutines.intrinsics.CoroutineSingletons (the callers only hold the marker in unused locals).
package yk;

public enum a_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
