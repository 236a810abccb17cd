// Stand-in for an obfuscated copy of kotlinx.coroutines' Job (a context element under JobKey.KEY).
package coroutines;

import contexts.ContextElement;
import contexts.ContextKey;

public interface CoroutineJob extends ContextElement {
    @Override
    default ContextKey getKey() {
        return JobKey.KEY;
    }
}
