// Stand-in for React Native's DefaultHardwareBackBtnHandler (invented name): what back does when JS leaves it to the activity.
package bridge;

import androidx.activity.ComponentActivity;

import ui.BackCallback;

public interface BackButtonHandler {
    /** The activity's own back (React Native's callback stands aside for it). */
    default void invokeDefaultOnBackPressed() {
        if (this instanceof ComponentActivity) {
            BackCallback.runDefault((ComponentActivity) this);
        }
    }
}
