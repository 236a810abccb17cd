// Stand-in for an obfuscated copy of WorkManager's WorkSpec.WorkInfoPojo: a is toWorkInfo.
package i5;

import androidx.work.WorkInfo;

public final class p_2 {
    private final WorkInfo info;

    public p_2(WorkInfo info) {
        this.info = info;
    }

    /** toWorkInfo */
    public WorkInfo a() {
        return info;
    }
}
