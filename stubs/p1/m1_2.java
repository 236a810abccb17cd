// Stand-in for an obfuscated copy of Media3's SimpleBasePlayer.State.Builder: public fields (a commands, b playWhenReady, c its reason, d playbackState, e error, f repeatMode, g/h seek back/forward ms, j parameters, l audio attributes, n video size, y current index, B/C content position, E buffered position) and b(list) for the playlist.
package p1;

import androidx.media3.common.Player;

import java.util.Collections;
import java.util.List;

public final class m1_2 {
    public u0_2 a = u0_2.b;
    public boolean b;
    public int c = Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST;
    public int d = Player.STATE_IDLE;
    public r0_2 e;
    public int f = Player.REPEAT_MODE_OFF;
    public long g = androidx.media3.common.C.DEFAULT_SEEK_BACK_INCREMENT_MS;
    public long h = androidx.media3.common.C.DEFAULT_SEEK_FORWARD_INCREMENT_MS;
    public s0_2 j = s0_2.d;
    public d_2 l = d_2.h;
    public i2_2 n = i2_2.d;
    public int y = androidx.media3.common.C.INDEX_UNSET;
    public Long B;
    public l1_2 C;
    public l1_2 E;
    List playlist = Collections.emptyList();

    /** setPlaylist */
    public void b(List items) {
        this.playlist = items;
    }
}
