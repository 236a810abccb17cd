// Stand-in for Media3's PlayerInfo: a snapshot of the player's state handed to the session's player wrapper.
package app.session;

public class PlayerSnapshot {
    public final Object state;

    public PlayerSnapshot(Object state) {
        this.state = state;
    }
}
