// Stand-in for androidx.profileinstaller's ProfileInstallerInitializer delayed step: writes the app's profile on a background thread (kind 0).
package profiling;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WriteProfileTask implements Runnable {
    public final Context context;
    public final int kind;

    public WriteProfileTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
            executor.execute(new WriteProfileTask(context, 1));
            // Unlike androidx, this stub shuts the executor down; the queued write still runs.
            executor.shutdown();
        } else {
            ProfileInstaller.writeProfile(context);
        }
    }
}
