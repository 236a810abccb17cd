// Stand-in for WorkManager's StartStopToken: wraps the real one.
package app.work;

import androidx.work.impl.StartStopToken;

public class StartToken {
    public final StartStopToken real;

    public StartToken(StartStopToken real) {
        this.real = real;
    }
}
