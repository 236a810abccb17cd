package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import com.welrania.app.R
import com.welrania.app.core.offline.OfflinePauseReceiver

/** The offline downloads' notification channel. */
private const val CHANNEL_ID = "offline"

/**
 * The foreground notification of offline task [id] while its worker runs: an ongoing,
 * silent notification with [text], on the "offline" channel (created on first use), whose pause
 * action has OfflinePauseReceiver pause the task.
 */
fun createForegroundInfo(context: Context, id: String, text: String): ForegroundInfo {
    val manager = context.getSystemService(NotificationManager::class.java)
    if (manager.getNotificationChannel(CHANNEL_ID) == null) {
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, text, NotificationManager.IMPORTANCE_LOW))
    }
    val notification = NotificationCompat.Builder(context, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.stat_sys_download)
        .setContentText(text)
        .setOngoing(true)
        .setSilent(true)
        .addAction(
            android.R.drawable.ic_media_pause,
            context.getString(R.string.pause),
            PendingIntent.getBroadcast(
                context,
                id.hashCode(),
                Intent(context, OfflinePauseReceiver::class.java).putExtra("id", id),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            ),
        )
        .build()
    // One notification per task.
    val notificationId = id.hashCode()
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        ForegroundInfo(notificationId, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
    } else {
        ForegroundInfo(notificationId, notification)
    }
}
