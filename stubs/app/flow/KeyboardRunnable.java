// Stand-in for an obfuscated copy of kotlinx.coroutines' FlowCollector (what a flow operator emits into).
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

public interface KeyboardRunnable extends FlowCollector<Object> {
}
