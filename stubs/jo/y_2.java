// Stand-in for an obfuscated copy of kotlinx.coroutines.CoroutineScope; wrap adapts a real scope.
package jo;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public interface y_2 extends CoroutineScope {
    /** coroutineContext, under the other build's context name. */
    default xk.h_2 d() {
        return xk.h_2.wrap(getCoroutineContext());
    }

    /** The scope itself when it already is one of these, else a view of the real scope. */
    static y_2 wrap(final CoroutineScope scope) {
        if (scope instanceof y_2) {
            return (y_2) scope;
        }
        return new y_2() {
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
