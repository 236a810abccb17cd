// Stand-in for AndroidX Fragment's SpecialEffectsController as its posted runner reads it: pending operations, run in order by execute.
package fragment;

import java.util.ArrayList;
import java.util.List;

public class OperationBatch {
    public final List<Runnable> pending = new ArrayList<>();

    public void enqueue(Runnable operation) {
        synchronized (pending) {
            pending.add(operation);
        }
    }

    public void execute() {
        List<Runnable> operations;
        synchronized (pending) {
            operations = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable operation : operations) {
            operation.run();
        }
    }
}
