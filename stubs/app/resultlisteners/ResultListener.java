// Stand-in for Expo's OnActivityAvailableListener (told the activity once one is available).
package app.resultlisteners;

import app.activity.HostActivity;
import playback.MediaEvent;

public interface ResultListener extends ni.StateListener {
    void onResult(HostActivity activity);

    /** The activity-aware helper (TypeDispatcher tag 19) hands its activity through the state-listener call. */
    @Override
    default void onEvent(MediaEvent event) {
        onResult((HostActivity) event);
    }
}
