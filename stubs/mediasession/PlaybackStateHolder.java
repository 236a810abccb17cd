// Stand-in for AndroidX media's PlaybackStateCompat: wraps the real one.
package mediasession;

import android.media.session.PlaybackState;
import android.support.v4.media.session.PlaybackStateCompat;

public final class PlaybackStateHolder {
    public final PlaybackStateCompat state;

    public PlaybackStateHolder(PlaybackStateCompat state) {
        this.state = state;
    }

    public static PlaybackStateHolder fromPlaybackState(PlaybackState playbackState) {
        PlaybackStateCompat state = PlaybackStateCompat.fromPlaybackState(playbackState);
        return state == null ? null : new PlaybackStateHolder(state);
    }
}
