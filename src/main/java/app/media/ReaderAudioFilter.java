/*
 * Accepts only file names that pass both checks, against "reader-audio-" and ".mp3"; the directory
 * argument is not used.
 */
package app.media;

import java.io.File;
import java.io.FilenameFilter;

import jl.Intrinsics;

public final class ReaderAudioFilter implements FilenameFilter {
    @Override
    public final boolean accept(File file, String name) {
        Intrinsics.checkNotNull(name);
        return go.t_2.X(name, "reader-audio-", false) && go.t_2.P(name, ".mp3", false);
    }
}
