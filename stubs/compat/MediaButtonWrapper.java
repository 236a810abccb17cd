// Stand-in for MediaSessionCompat's implementation as Media3's media-button receiver reads it: the controller of the session, which takes key events.
package compat;

import android.media.session.MediaController;

public class MediaButtonWrapper {
    public final MediaController mediaSession;

    public MediaButtonWrapper(MediaController controller) {
        this.mediaSession = controller;
    }
}
