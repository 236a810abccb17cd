// Stand-in for the obfuscated measurement SDK core (host: Firebase Analytics): runs its actions in order on one worker thread.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class x8 {
    public volatile boolean measurementEnabled = true;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void a(Runnable action) {
        worker.execute(action);
    }
}
