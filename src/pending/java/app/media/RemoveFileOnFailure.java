/*
 * Callback that passes a new ClearFileSuspend, built from the captured job, stop epoch and file,
 * to jo.a0_2.w along with the manager's scope, then returns Unit.
 */
package app.media;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class RemoveFileOnFailure implements Function1 {
    public final PlaybackController manager;
    public final jo.k key;
    public final long generation;
    public final File file;

    public RemoveFileOnFailure(PlaybackController manager, jo.k key, long generation, File file) {
        this.manager = manager;
        this.key = key;
        this.generation = generation;
        this.file = file;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object d(Object value) {
        // The staleness check happens later, in ClearFileSuspend, so a stale callback still
        // creates one whose p then leaves the manager's state alone.
        Throwable cause = (Throwable) value;
        PlaybackController playbackController = this.manager;
        jo.a0_2.w(playbackController.scope, null, null, new ClearFileSuspend(playbackController, this.key, this.generation, this.file, null), 3);
        return tk.y_2.a;
    }
}
