// Stand-in for an obfuscated copy of WorkManager's StartStopToken: wraps the real androidx.work.impl.StartStopToken.
package app.work;

import androidx.work.impl.StartStopToken;

public class WorkId {
    public final StartStopToken real;

    public WorkId(StartStopToken real) {
        this.real = real;
    }
}
