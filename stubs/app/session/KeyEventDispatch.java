// Stand-in for Media3's MediaSessionImpl media-button state: the session and the pending play/pause task of a single tap.
package app.session;

public class KeyEventDispatch {
    public final Object session;
    public Runnable pendingTask;

    public KeyEventDispatch(SessionCore session) {
        this.session = session;
    }
}
