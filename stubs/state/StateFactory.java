// Stand-in for kotlinx.coroutines' MutableStateFlow factory, under a readable name: floatState gives a state holder starting at the value.
package state;

import app.flow.StateHolder;

public final class StateFactory {
    private StateFactory() {}

    public static StateHolder floatState(float initial) {
        return new StateHolder(initial);
    }
}
