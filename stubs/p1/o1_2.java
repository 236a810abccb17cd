// Stand-in for an obfuscated copy of Media3's SimpleBasePlayer (also the playback.PlayerBase the focus listener pauses): c1 getState, d1 handlePrepare, e1 handleSeek (seek command, position), f1 handleSetPlayWhenReady, g1 handleSetPlaybackParameters, h1 handleSetRepeatMode, i1 handleStop, j1 invalidateState, b the listener set, F0 removeListener, z getVideoSize; setAvailable is setPlayWhenReady.
package p1;

import android.os.Looper;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.SimpleBasePlayer;

import com.google.common.util.concurrent.Futures;
import java.util.ArrayList;
import java.util.List;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class o1_2 extends SimpleBasePlayer implements playback.PlayerBase, y0_2 {
    public o1_2(Looper looper) {
        super(looper);
    }

    public abstract n1_2 c1();

    public ListenableFuture d1() {
        throw new IllegalStateException("Missing implementation to handle COMMAND_PREPARE");
    }

    public void e1(int seekCommand, long positionMs) {
        throw new IllegalStateException("Missing implementation to handle one of the COMMAND_SEEK_*");
    }

    public void f1(boolean playWhenReady) {
        throw new IllegalStateException("Missing implementation to handle COMMAND_PLAY_PAUSE");
    }

    public void g1(s0_2 playbackParameters) {
        throw new IllegalStateException("Missing implementation to handle COMMAND_SET_SPEED_AND_PITCH");
    }

    public ListenableFuture h1(int repeatMode) {
        throw new IllegalStateException("Missing implementation to handle COMMAND_SET_REPEAT_MODE");
    }

    public void i1() {
        throw new IllegalStateException("Missing implementation to handle COMMAND_STOP");
    }

    public final void j1() {
        invalidateState();
    }

    /** The player's listener set (a = add). */
    public final Listeners b = new Listeners();

    public final class Listeners {
        public void a(androidx.media3.common.Player.Listener listener) {
            addListener(listener);
        }
    }

    /** removeListener. */
    public final void F0(androidx.media3.common.Player.Listener listener) {
        removeListener(listener);
    }

    /** getVideoSize. */
    public final i2_2 z() {
        return new i2_2(getVideoSize());
    }

    @Override
    public void setPlaying(boolean playing) {
        setPlayWhenReady(playing);
    }

    /** setPlayWhenReady under the name the noisy-audio receiver calls (false pauses). */
    public final void setAvailable(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    @Override
    protected final SimpleBasePlayer.State getState() {
        n1_2 state = c1();
        m1_2 values = state.values;
        SimpleBasePlayer.State.Builder builder = new SimpleBasePlayer.State.Builder()
                .setAvailableCommands(values.a.commands)
                .setPlayWhenReady(values.b, values.c)
                .setPlaybackState(values.d)
                .setPlayerError(values.e)
                .setRepeatMode(values.f)
                .setSeekBackIncrementMs(values.g)
                .setSeekForwardIncrementMs(values.h)
                .setPlaybackParameters(values.j.parameters)
                .setAudioAttributes(values.l.attributes)
                .setVideoSize(values.n.size);
        List<MediaItemData> playlist = new ArrayList<>();
        for (f1_2 item : state.playlist) {
            // Only uid, seekability, duration, media item and metadata are copied into each item,
            // so other MediaItemData fields stay at their builder defaults.
            MediaItemData.Builder data = new MediaItemData.Builder(item.uid)
                    .setIsSeekable(item.seekable)
                    .setDurationUs(item.durationUs);
            if (item.mediaItem != null) {
                data.setMediaItem(item.mediaItem.item);
            }
            if (item.metadata != null) {
                data.setMediaMetadata(item.metadata.metadata);
            }
            playlist.add(data.build());
        }
        builder.setPlaylist(playlist);
        builder.setCurrentMediaItemIndex(values.y);
        if (values.B != null) {
            builder.setContentPositionMs(values.B);
        }
        l1_2 content = values.C;
        if (content != null) {
            builder.setContentPositionMs(content::get);
        }
        l1_2 buffered = values.E;
        if (buffered != null) {
            builder.setContentBufferedPositionMs(buffered::get);
        }
        return builder.build();
    }

    @Override
    protected final ListenableFuture<?> handlePrepare() {
        return d1();
    }

    @Override
    protected final ListenableFuture<?> handleSeek(int mediaItemIndex, long positionMs, int seekCommand) {
        // The target media item index is dropped here: e1 gets only the seek command and position,
        // unlike Media3's handleSeek, which passes the index to the subclass.
        e1(seekCommand, positionMs);
        return Futures.immediateVoidFuture();
    }

    @Override
    protected final ListenableFuture<?> handleSetPlayWhenReady(boolean playWhenReady) {
        f1(playWhenReady);
        // This future is already complete, whatever f1 does, whereas in Media3 the subclass
        // returns the future itself; g1 and i1 below are handled the same way.
        return Futures.immediateVoidFuture();
    }

    @Override
    protected final ListenableFuture<?> handleSetPlaybackParameters(PlaybackParameters playbackParameters) {
        g1(new s0_2(playbackParameters));
        return Futures.immediateVoidFuture();
    }

    @Override
    protected final ListenableFuture<?> handleSetRepeatMode(int repeatMode) {
        return h1(repeatMode);
    }

    @Override
    protected final ListenableFuture<?> handleStop() {
        i1();
        return Futures.immediateVoidFuture();
    }
}
