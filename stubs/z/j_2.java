// Stand-in for an obfuscated copy of AndroidX's NotificationCompat.Builder (d = setLargeIcon, a = build): wraps the real one.
package z;

import android.app.Notification;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

public final class j_2 {
    public final NotificationCompat.Builder real;

    public j_2(NotificationCompat.Builder real) {
        this.real = real;
    }

    public j_2 d(Bitmap icon) {
        real.setLargeIcon(icon);
        return this;
    }

    public Notification a() {
        return real.build();
    }
}
