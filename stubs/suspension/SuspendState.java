// Stand-in for a readable-named copy of kotlin.coroutines.intrinsics.CoroutineSingletons (the callers only hold the marker in unused locals).
package suspension;

public enum SuspendState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
