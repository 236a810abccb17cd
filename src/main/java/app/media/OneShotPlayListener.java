/*
 * Listener that runs its callback once the player reports playing for the session it was created
 * for, passing itself to preloadPlayer.q0 just before the callback.
 */
package app.media;

import ih.a;
import m1.w0_2;

public final class OneShotPlayListener implements w0_2 {
    public final a callback;
    public final long expectedToken;
    public final PlaybackController host;

    public OneShotPlayListener(long expectedToken, PlaybackController playbackManager, a callback) {
        this.expectedToken = expectedToken;
        this.host = playbackManager;
        this.callback = callback;
    }

    @Override // m1.w0_2
    public final void U(boolean isPlaying) {
        // A report of not playing, or a token that no longer equals the host's session id, does
        // nothing and leaves the listener registered.
        if (isPlaying && this.expectedToken == this.host.getSessionId()) {
            this.host.preloadPlayer.q0(this);
            this.callback.invoke();
        }
    }
}
