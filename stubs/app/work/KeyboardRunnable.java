// Stand-in for WorkManager's StartStopToken (the token of one run of a work spec generation).
package app.work;

import app.workspec.CoreKey;

public final class KeyboardRunnable {
    public final CoreKey id;

    public KeyboardRunnable(CoreKey id) {
        this.id = id;
    }
}
