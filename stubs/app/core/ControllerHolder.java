// Stand-in for an obfuscated copy of MediaControllerCompat: the session's own controller (wraps the framework MediaController).
package app.core;

import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSession;

public final class ControllerHolder {
    public final MediaController controller;

    public ControllerHolder(Context context, MediaSession.Token token) {
        if (token == null) {
            throw new IllegalArgumentException("sessionToken must not be null");
        }
        this.controller = new MediaController(context, token);
    }
}
