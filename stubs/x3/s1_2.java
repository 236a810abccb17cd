// Stand-in for an obfuscated copy of Media3 session's MediaNotificationManager: E its main executor; a notification update posts the newest notification under the manager's id.
package x3;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.util.concurrent.Executor;

public final class s1_2 {
    public final Executor E;
    private final Context context;
    private final int notificationId;
    /** The sequence number of the newest notification asked for; older updates are dropped. */
    public int totalNotificationCount;

    public s1_2(Context context, int notificationId, Executor mainExecutor) {
        this.context = context;
        this.notificationId = notificationId;
        this.E = mainExecutor;
    }

    /** onNotificationUpdated: only the newest notification of the session is posted. */
    @SuppressWarnings("MissingPermission")
    public void onNotificationUpdated(int notificationSequence, z1_2 session, m1_2 notification) {
        if (notificationSequence == totalNotificationCount) {
            NotificationManagerCompat.from(context).notify(notificationId, notification.a);
        }
    }
}
