// Stand-in for an obfuscated copy of WorkManager's StartStopToken (wraps the real one).
package app.work;

import androidx.work.impl.StartStopToken;

public class WorkUnit {
    public final StartStopToken token;

    public WorkUnit(StartStopToken token) {
        this.token = token;
    }
}
