// Stand-in for a readable-named copy of kotlinx.coroutines.CoroutineScopeKt (the jo copy): hands on to the real one.
package jo;

public final class CoroutineScopeKt {
    private CoroutineScopeKt() {}

    public static boolean isActive(kotlinx.coroutines.CoroutineScope scope) {
        return kotlinx.coroutines.CoroutineScopeKt.isActive(scope);
    }
}
