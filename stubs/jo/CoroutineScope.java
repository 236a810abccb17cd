// Stand-in for a readable-named copy of kotlinx.coroutines.CoroutineScope (the jo copy); wrap adapts a real scope.
package jo;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
    /** The scope itself when it already is one of these, else a view of the real scope. */
    static CoroutineScope wrap(final kotlinx.coroutines.CoroutineScope scope) {
        if (scope == null || scope instanceof CoroutineScope) {
            return (CoroutineScope) scope;
        }
        return new CoroutineScope() {
            @Override
            public CoroutineContext getCoroutineContext() {
                return scope.getCoroutineContext();
            }

            @Override
            public String toString() {
                return scope.toString();
            }
        };
    }
}
