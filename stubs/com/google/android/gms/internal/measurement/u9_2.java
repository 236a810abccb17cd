// Stand-in for the obfuscated measurement worker component (host: Firebase Analytics): runs posted work in order on one thread.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class u9_2 {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void C1(Runnable work) {
        worker.execute(work);
    }
}
