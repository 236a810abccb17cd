// Stand-in for an obfuscated copy of WorkManager's ForegroundInfo (wraps the real one).
package support;

import android.app.Notification;

import androidx.work.ForegroundInfo;

public class ForegroundDetails {
    public final ForegroundInfo info;
    public final int notificationId;
    public final int foregroundServiceType;
    public final Notification notification;

    public ForegroundDetails(ForegroundInfo info) {
        this.info = info;
        this.notificationId = info.getNotificationId();
        this.foregroundServiceType = info.getForegroundServiceType();
        this.notification = info.getNotification();
    }
}
