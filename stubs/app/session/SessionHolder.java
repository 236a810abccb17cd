// Stand-in for Media3's ExoPlayerImpl.ComponentListener: the renderer callbacks' way to their player.
package app.session;

public class SessionHolder {
    public final SessionState session;

    public SessionHolder(SessionState session) {
        this.session = session;
    }
}
