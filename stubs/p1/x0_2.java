// Stand-in for an obfuscated copy of Media3's Player.PositionInfo.
package p1;

import androidx.media3.common.Player;

public final class x0_2 {
    public final Player.PositionInfo info;

    public x0_2(Player.PositionInfo info) {
        this.info = info;
    }
}
