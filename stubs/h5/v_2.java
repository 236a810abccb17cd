// Stand-in for an obfuscated copy of WorkManager's WorkRequest; request is the real one-time request.
package h5;

import androidx.work.OneTimeWorkRequest;

public final class v_2 {
    public final OneTimeWorkRequest request;

    public v_2(OneTimeWorkRequest request) {
        this.request = request;
    }
}
