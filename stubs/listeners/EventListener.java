// Stand-in for a Media3 listener told one playback event.
package listeners;

import playback.MediaEvent;

public interface EventListener {
    void onEvent(MediaEvent event);
}
