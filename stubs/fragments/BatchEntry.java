// Stand-in for androidx.fragment's DefaultSpecialEffectsController.TransitionInfo: one operation of a transition batch.
package fragments;

public class BatchEntry {
    public final Object operation;

    public BatchEntry(Object operation) {
        this.operation = operation;
    }
}
