// Stand-in for an obfuscated copy of WorkManager's StartStopToken (the other build's name; hands on to WorkId, which wraps the real one).
package app.work;

import androidx.work.impl.StartStopToken;

public class WorkUnit extends WorkId {
    public final StartStopToken token;

    public WorkUnit(StartStopToken token) {
        super(token);
        this.token = token;
    }
}
