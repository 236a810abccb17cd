// Stand-in for an obfuscated copy of WorkManager's WorkInfo.State; state is the real value.
package z4;

import androidx.work.WorkInfo;

public enum a0_2 {
    ENQUEUED(WorkInfo.State.ENQUEUED),
    RUNNING(WorkInfo.State.RUNNING),
    SUCCEEDED(WorkInfo.State.SUCCEEDED),
    FAILED(WorkInfo.State.FAILED),
    BLOCKED(WorkInfo.State.BLOCKED),
    CANCELLED(WorkInfo.State.CANCELLED);

    public final WorkInfo.State state;

    a0_2(WorkInfo.State state) {
        this.state = state;
    }
}
