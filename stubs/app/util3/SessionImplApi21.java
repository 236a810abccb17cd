// Stand-in for an obfuscated copy of MediaSessionCompat.MediaSessionImplApi21: the framework session, its token, callback and the controllers told of state changes.
package app.util3;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.RemoteCallbackList;

public class SessionImplApi21 {
    public final Object lock = new Object();
    public final MediaSession session;
    public final MediaSession.Token token;
    public final RemoteCallbackList<ControllerCallback> callbackList = new RemoteCallbackList<>();
    public final Bundle sessionInfo;
    public PlaybackState2 callback;
    public PlaybackSnapshot playbackState;

    public SessionImplApi21(Context context, String tag, Bundle sessionInfo) {
        this(createSession(context, tag, sessionInfo), sessionInfo);
    }

    protected SessionImplApi21(MediaSession session, Bundle sessionInfo) {
        this.session = session;
        // The bare framework token is kept, whereas MediaSessionImplApi21 wraps it in a compat
        // token that carries its extra binder.
        this.token = session.getSessionToken();
        this.sessionInfo = sessionInfo;
    }

    protected static MediaSession createSession(Context context, String tag, Bundle sessionInfo) {
        return new MediaSession(context, tag);
    }
}
