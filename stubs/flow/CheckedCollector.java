// Stand-in for an obfuscated copy of kotlinx.coroutines' SafeCollector under the other build's name: the collector it guards and the context collection started in.
package flow;

import execution.ContextElement;
import execution.ContextKey;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

public final class CheckedCollector {
    public final FlowCollector collector;
    public final CollectContext collectContext;

    public CheckedCollector(FlowCollector collector, CoroutineContext collectContext) {
        this.collector = collector;
        this.collectContext = new CollectContext(collectContext);
    }

    /** The collect context, looked up by key. */
    public static final class CollectContext {
        public final CoroutineContext context;

        CollectContext(CoroutineContext context) {
            this.context = context;
        }

        public ContextElement get(ContextKey key) {
            return (ContextElement) context.get(key);
        }
    }
}
