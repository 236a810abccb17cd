// Stand-in for an obfuscated copy of Media3 session's MediaSessionStub, the part used here: g1 = maybeCorrectMediaItemIndex over the player commands each controller was granted.
package x3;

import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;

import java.util.HashMap;
import java.util.Map;

public class n3_2 {
    /** The player commands granted to each connected controller. */
    public final Map<MediaSession.ControllerInfo, Player.Commands> playerCommands = new HashMap<>();

    private boolean isPlayerCommandAvailable(x1_2 controller, int command) {
        Player.Commands commands = playerCommands.get(controller.info);
        return commands != null && commands.contains(command);
    }

    /** A controller without the timeline sees indices relative to the current item. */
    public int g1(x1_2 controller, u3_2 player, int mediaItemIndex) {
        if (player.isCommandAvailable(Player.COMMAND_GET_TIMELINE)
                && !isPlayerCommandAvailable(controller, Player.COMMAND_GET_TIMELINE)
                && isPlayerCommandAvailable(controller, Player.COMMAND_GET_CURRENT_MEDIA_ITEM)) {
            return mediaItemIndex + player.getCurrentMediaItemIndex();
        }
        return mediaItemIndex;
    }
}
