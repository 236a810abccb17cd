// Stand-in for androidx.fragment's DefaultSpecialEffectsController.TransitionEffect: the operations run with one set of transitions.
package fragments;

import java.util.ArrayList;

public class TransitionBatch {
    public final ArrayList<BatchEntry> entries = new ArrayList<>();
}
