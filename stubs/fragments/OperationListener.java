// Stand-in for androidx.fragment's SpecialEffectsController.Operation as a transition listener: told the batch's transitions completed.
package fragments;

public interface OperationListener {
    void onTransitionsCompleted(TransitionBatch batch);
}
