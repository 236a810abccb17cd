// Stand-in for an obfuscated copy of Media3 session's PlayerWrapper (the session's forwarding player): e0 setDeviceVolume, J increaseDeviceVolume, n0 decreaseDeviceVolume (with flags), A0 setRepeatMode, o seekTo(index, position), m0 getCurrentMediaItemIndex, I0 getCurrentPosition.
package x3;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;

public class u3_2 extends ForwardingPlayer {
    public u3_2(Player player) {
        super(player);
    }

    @SuppressWarnings("deprecation")
    public final void e0(int volume) {
        setDeviceVolume(volume);
    }

    public final void J(int flags) {
        increaseDeviceVolume(flags);
    }

    public final void n0(int flags) {
        decreaseDeviceVolume(flags);
    }

    public final void A0(int repeatMode) {
        setRepeatMode(repeatMode);
    }

    public final void o(int mediaItemIndex, long positionMs) {
        seekTo(mediaItemIndex, positionMs);
    }

    public final int m0() {
        return getCurrentMediaItemIndex();
    }

    public final long I0() {
        return getCurrentPosition();
    }
}
