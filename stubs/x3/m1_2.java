// Stand-in for an obfuscated copy of Media3's MediaNotification as the notification manager receives it (a = the built notification).
package x3;

import android.app.Notification;

public final class m1_2 {
    public final Notification a;

    public m1_2(Notification notification) {
        this.a = notification;
    }
}
