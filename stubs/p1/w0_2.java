// Stand-in for an obfuscated copy of Media3's Player.Listener (q onVideoSizeChanged, E onEvents, P onPlayerError, Q onPlayerErrorChanged, i onMediaItemTransition, o onPlayWhenReadyChanged, U onIsPlayingChanged, e onRepeatModeChanged, r onAudioSessionIdChanged), so a real player's callbacks reach the obfuscated names.
package p1;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

public interface w0_2 extends Player.Listener {
    default void q(i2_2 videoSize) {
    }

    default void E(y0_2 player, v0_2 events) {
    }

    default void P(r0_2 error) {
    }

    default void Q(r0_2 error) {
    }

    default void i(int reason, i0_2 mediaItem) {
    }

    default void o(int reason, boolean playWhenReady) {
    }

    default void U(boolean isPlaying) {
    }

    default void e(int repeatMode) {
    }

    default void r(int audioSessionId) {
    }

    @Override
    default void onVideoSizeChanged(VideoSize videoSize) {
        q(new i2_2(videoSize));
    }

    @Override
    default void onEvents(Player player, Player.Events events) {
        E(y0_2.of(player), new v0_2(events));
    }

    @Override
    default void onPlayerError(PlaybackException error) {
        // A PlaybackException that is not an r0_2 is rebuilt from its message, cause and error
        // code, so its subclass type, extras and original timestamp are not passed on, unlike
        // Media3, which passes the error itself.
        P(error instanceof r0_2 ? (r0_2) error : new r0_2(error.getMessage(), error.getCause(), error.errorCode));
    }

    @Override
    default void onPlayerErrorChanged(PlaybackException error) {
        Q(error == null || error instanceof r0_2 ? (r0_2) error : new r0_2(error.getMessage(), error.getCause(), error.errorCode));
    }

    @Override
    default void onMediaItemTransition(MediaItem mediaItem, int reason) {
        i(reason, mediaItem == null ? null : new i0_2(mediaItem));
    }

    @Override
    default void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        o(reason, playWhenReady);
    }

    @Override
    default void onIsPlayingChanged(boolean isPlaying) {
        U(isPlaying);
    }

    @Override
    default void onRepeatModeChanged(int repeatMode) {
        e(repeatMode);
    }

    @Override
    default void onAudioSessionIdChanged(int audioSessionId) {
        r(audioSessionId);
    }
}
