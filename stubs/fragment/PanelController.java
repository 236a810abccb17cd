// Stand-in for AndroidX Fragment's SpecialEffectsController (the second build's name) as its posted runner reads it: pending operations, run in order by executePending.
package fragment;

import java.util.ArrayList;
import java.util.List;

public class PanelController {
    public final List<Runnable> pendingOperations = new ArrayList<>();

    public void executePending() {
        List<Runnable> operations;
        synchronized (pendingOperations) {
            operations = new ArrayList<>(pendingOperations);
            pendingOperations.clear();
        }
        for (Runnable operation : operations) {
            operation.run();
        }
    }
}
