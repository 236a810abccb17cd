// Stand-in for an obfuscated copy of PlaybackStateCompat (with its cached framework PlaybackState).
package app.util3;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class PlaybackSnapshot {
    public final int state;
    public final long position;
    public final float speed;
    public final long updateTime;
    public final long bufferedPosition;
    public final long actions;
    public final CharSequence errorMessage;
    public final List<CustomActionInfo> customActions;
    public final long activeQueueItemId;
    public final Bundle extras;
    /**
     * Nothing here fills this field, unlike PlaybackStateCompat, which builds and caches the
     * framework PlaybackState when first asked for it.
     */
    public PlaybackState frameworkState;

    public PlaybackSnapshot(int state, long position, long bufferedPosition, float speed, long actions, CharSequence errorMessage, long updateTime, List<CustomActionInfo> customActions, long activeQueueItemId, Bundle extras) {
        this.state = state;
        this.position = position;
        this.bufferedPosition = bufferedPosition;
        this.speed = speed;
        this.actions = actions;
        this.errorMessage = errorMessage;
        this.updateTime = updateTime;
        this.customActions = customActions == null ? new ArrayList<>() : new ArrayList<>(customActions);
        this.activeQueueItemId = activeQueueItemId;
        this.extras = extras;
    }
}
