// Stand-in for an obfuscated copy of the recorder module's state: p the MediaRecorder, w_3 the job of the running recording, v its file, c the recordings (V forgets and deletes one).
package ec;

import android.media.MediaRecorder;

import java.io.File;

public class r_2 {
    public final MediaRecorder p;
    public final Recordings c;
    public ik.k_2 w_3;
    public File v;

    public r_2(MediaRecorder p, File directory) {
        this.p = p;
        this.c = new Recordings(directory);
    }

    public static final class Recordings {
        public final File directory;

        public Recordings(File directory) {
            this.directory = directory;
        }

        /** Deletes the recording file. */
        public void V(File file) {
            file.delete();
        }
    }
}
