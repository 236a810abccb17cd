// Stand-in for AndroidX media's MediaControllerCompat.TransportControlsApi21: wraps the framework transport controls.
package mediasession;

import android.media.session.MediaController;

public class TransportControls {
    public final int kind;
    public final MediaController.TransportControls controls;

    public TransportControls(int kind, MediaController.TransportControls controls) {
        this.kind = kind;
        this.controls = controls;
    }
}
