// Stand-in for an R8-merged state holder created by kind (a keyed store of values).
package state;

import java.util.HashMap;
import java.util.Map;

public class StateStore {
    public final int kind;
    public final Map<Object, Object> values = new HashMap<>();

    public StateStore(int kind) {
        this.kind = kind;
    }
}
