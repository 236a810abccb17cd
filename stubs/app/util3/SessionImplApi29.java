// Stand-in for an obfuscated copy of MediaSessionCompat.MediaSessionImplApi29 (the framework session carries the session info bundle).
package app.util3;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;

public class SessionImplApi29 extends SessionImplApi28 {
    public SessionImplApi29(Context context, String tag, Bundle sessionInfo) {
        super(new MediaSession(context, tag, sessionInfo), sessionInfo);
    }
}
