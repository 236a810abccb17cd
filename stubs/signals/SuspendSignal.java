// Stand-in for Kotlin's kotlin.coroutines.intrinsics.CoroutineSingletons.
package signals;

public enum SuspendSignal {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
