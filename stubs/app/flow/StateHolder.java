// Stand-in for an obfuscated copy of kotlinx.coroutines' StateFlowImpl: a real MutableStateFlow; setValue(expected, value) and i are updateState (null expected sets it outright).
package app.flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateHolder {
    public final MutableStateFlow<Object> flow;

    public StateHolder(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    /** Over a flow that already exists. */
    @SuppressWarnings("unchecked")
    public StateHolder(MutableStateFlow<?> flow) {
        this.flow = (MutableStateFlow<Object>) flow;
    }

    /** updateState under the other build's name. */
    public boolean i(Object expected, Object value) {
        return setValue(expected, value);
    }

    public Object getValue() {
        return flow.getValue();
    }

    public boolean setValue(Object expected, Object value) {
        if (expected == null) {
            flow.setValue(value);
            return true;
        }
        return flow.compareAndSet(expected, value);
    }
}
