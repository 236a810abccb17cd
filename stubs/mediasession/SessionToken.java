// Stand-in for MediaSessionCompat.Token: the framework session token and the session's extra binder once known.
package mediasession;

import android.media.session.MediaSession;

/**
 * Equality is identity here; MediaSessionCompat.Token compares the wrapped framework tokens.
 */
public class SessionToken {
    public final MediaSession.Token inner;
    private final Object lock = new Object();
    private ExtraSession extraBinder;

    public SessionToken(MediaSession.Token inner, ExtraSession extraBinder) {
        this.inner = inner;
        this.extraBinder = extraBinder;
    }

    public ExtraSession obtainInterface() {
        synchronized (lock) {
            return extraBinder;
        }
    }

    public ExtraSession getExtraBinder() {
        return obtainInterface();
    }

    public void setInterface(ExtraSession extraBinder) {
        synchronized (lock) {
            this.extraBinder = extraBinder;
        }
    }
}
