/*
 * Runs a callback once playback starts, but only while its generation equals the owner's current
 * stop epoch; a listener from an earlier epoch ignores the event.
 */
package app.media;

public final class PlaybackStateListener implements p1.w0_2 {
    public final long generation;
    public final PlaybackController owner;
    public final il.a_2 callback;

    public PlaybackStateListener(long generation, PlaybackController owner, il.a_2 callback) {
        this.generation = generation;
        this.owner = owner;
        this.callback = callback;
    }

    @Override // p1.w0_2
    public final void U(boolean isPlaying) {
        if (isPlaying && this.generation == this.owner.getStopEpoch()) {
            // Passes itself to prefetchPlayer.F0 before the callback runs.
            this.owner.prefetchPlayer.F0(this);
            this.callback.invoke();
        }
    }
}
