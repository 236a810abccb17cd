// Stand-in for an obfuscated copy of MediaSessionCompat.MediaSessionImplApi28.
package app.util3;

import android.content.Context;
import android.os.Bundle;

/**
 * Adds nothing over its parent, unlike MediaSessionImplApi28, which also tracks the current
 * controller's info.
 */
public class SessionImplApi28 extends SessionImplApi21 {
    public SessionImplApi28(Context context, String tag, Bundle sessionInfo) {
        super(context, tag, sessionInfo);
    }

    protected SessionImplApi28(android.media.session.MediaSession session, Bundle sessionInfo) {
        super(session, sessionInfo);
    }
}
