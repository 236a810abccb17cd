// Stand-in for Media3's MediaSessionLegacyStub session tasks: kind 7 toggles play and pause.
package app.session;

import androidx.media3.common.Player;
import androidx.media3.common.util.Util;

public class SessionTask {
    public final SessionDispatcher dispatcher;
    public final int kind;

    public SessionTask(SessionDispatcher dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    public void run(Player player) {
        if (kind == 7) {
            Util.handlePlayPauseButtonAction(player);
        }
    }
}
