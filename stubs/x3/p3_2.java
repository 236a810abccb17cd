// Stand-in for an obfuscated copy of Media3 session's MediaUtils (k = setMediaItemsWithStartIndexAndPosition).
package x3;

import androidx.media3.common.C;
import androidx.media3.session.MediaSession;

public final class p3_2 {
    private p3_2() {
    }

    public static void k(u3_2 player, y1_2 items) {
        MediaSession.MediaItemsWithStartPosition real = items.real;
        if (real.startIndex == C.INDEX_UNSET) {
            player.setMediaItems(real.mediaItems, true);
        } else {
            player.setMediaItems(real.mediaItems, real.startIndex, real.startPositionMs);
        }
    }
}
