// Stand-in for Media3's PlayerWrapper: the session's player and the last state snapshot it was given.
package app.session;

import androidx.media3.common.Player;

public class PlayerState {
    public final Player real;
    public PlayerSnapshot snapshot;

    public PlayerState(Player real) {
        this.real = real;
    }
}
