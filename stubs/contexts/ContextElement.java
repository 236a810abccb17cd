// Stand-in for an obfuscated copy of kotlin.coroutines.CoroutineContext.Element.
package contexts;

public interface ContextElement extends execution.ContextElement {
    @Override
    ContextKey getKey();
}
