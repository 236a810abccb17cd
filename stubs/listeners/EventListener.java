// Stand-in for a library state listener told the registry's current value (RunnableTask kinds 1 and 2).
package listeners;

import playback.MediaEvent;

public interface EventListener {
    void onEvent(MediaEvent event);
}
