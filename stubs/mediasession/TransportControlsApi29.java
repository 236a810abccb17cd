// Stand-in for AndroidX media's MediaControllerCompat.TransportControlsApi29 (same behaviour here).
package mediasession;

import android.media.session.MediaController;

public class TransportControlsApi29 extends TransportControls {
    public TransportControlsApi29(int kind, MediaController.TransportControls controls) {
        super(kind, controls);
    }
}
