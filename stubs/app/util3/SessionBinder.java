// Stand-in for MediaSessionCompat.Token as a legacy Media3 controller receives it.
package app.util3;

import android.media.session.MediaSession;

import mediasession.ExtraSession;
import mediasession.SessionToken;

public class SessionBinder extends SessionToken {
    public SessionBinder(MediaSession.Token inner, ExtraSession extraBinder) {
        super(inner, extraBinder);
    }
}
