// Stand-in for the react-native-screens stack host's prevent-native-dismiss observer under the other build's invented name: runs its action when told of a change.
package app.screens2;

public class LearningCallback implements LearningTripleFunction {
    private final Runnable onChanged;

    public LearningCallback(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    public void notifyChanged() {
        onChanged.run();
    }
}
