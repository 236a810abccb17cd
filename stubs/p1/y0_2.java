// Stand-in for an obfuscated copy of Media3's Player interface; of() views any real Player under it.
package p1;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;

public interface y0_2 extends Player {
    static y0_2 of(Player player) {
        return player instanceof y0_2 ? (y0_2) player : new Viewed(player);
    }

    final class Viewed extends ForwardingPlayer implements y0_2 {
        Viewed(Player player) {
            super(player);
        }
    }
}
