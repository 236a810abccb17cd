// Stand-in for Room's FileLock (under an invented name): acquire takes an exclusive lock on "<database>.lck"; channel is the open lock file, closed by the caller.
package app.dispatch2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class PendingPlayback {
    private final String lockFilename;
    public Object channel;

    public PendingPlayback(String databaseFilename) {
        this.lockFilename = databaseFilename + ".lck";
    }

    public void acquire() throws IOException {
        if (channel != null) {
            return;
        }
        try {
            File lockFile = new File(lockFilename);
            File parent = lockFile.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            FileChannel opened = new FileOutputStream(lockFile).getChannel();
            channel = opened;
            opened.lock();
        } catch (IOException e) {
            FileChannel opened = (FileChannel) channel;
            if (opened != null) {
                try {
                    opened.close();
                } catch (IOException ignored) {
                    // the acquire failure is the one reported
                }
            }
            channel = null;
            throw new IllegalStateException("Unable to lock file: '" + lockFilename + "'.", e);
        }
    }
}
