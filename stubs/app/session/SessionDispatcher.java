// Stand-in for Media3's MediaSessionLegacyStub: runs a session task when its player command is available.
package app.session;

import androidx.media3.common.Player;

import app.util3.CacheRepository;

public class SessionDispatcher {
    public final Player player;

    public SessionDispatcher(Player player) {
        this.player = player;
    }

    /** dispatchSessionTaskWithPlayerCommand: an unavailable command is dropped. */
    public void dispatchCommand(int command, SessionTask task, CacheRepository remoteUserInfo, boolean fromMediaButton) {
        if (player.isCommandAvailable(command)) {
            task.run(player);
        }
    }
}
