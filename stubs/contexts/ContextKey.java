// Stand-in for an obfuscated copy of kotlin.coroutines.CoroutineContext.Key.
package contexts;

public interface ContextKey extends execution.ContextKey {
}
