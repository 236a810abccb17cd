// Stand-in for WorkManager's SystemForegroundDispatcher statics (hands on to the real one).
package foreground;

import android.content.Context;
import android.content.Intent;

import androidx.work.Logger;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import support.ForegroundDetails;
import workdata.WorkId;

public final class ForegroundDispatcher {
    private ForegroundDispatcher() {
    }

    public static final String TAG = Logger.tagWithPrefix("SystemFgDispatcher");

    public static Intent createStartIntent(Context context, WorkId id, ForegroundDetails details) {
        return SystemForegroundDispatcher.createStartForegroundIntent(context, id.id, details.info);
    }
}
