// Stand-in for Media3's session helper that hands a player-state snapshot to the player wrapper.
package app.session;

public final class SessionHelpers {
    private SessionHelpers() {}

    public static void dispatch(PlayerState playerState, PlayerSnapshot snapshot) {
        playerState.snapshot = snapshot;
    }
}
