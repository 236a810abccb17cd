// Stand-in for an obfuscated copy of kotlin.coroutines.intrinsics.CoroutineSingletons (the callers only hold the marker in unused locals).
package zg;

public enum a {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
