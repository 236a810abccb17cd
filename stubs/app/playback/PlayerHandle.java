// Stand-in for Media3's Player as the analytics collector holds it: wraps the real one.
package app.playback;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;

public class PlayerHandle {
    public final Player real;

    public PlayerHandle(Player real) {
        this.real = real;
    }

    public Timeline getTimeline() {
        return real.getCurrentTimeline();
    }
}
