// Stand-in for an obfuscated R8-merged callback that R8 put under this name; as MultiHolder reads it, Media3's notification-changed callback: C the MediaNotificationManager, y the notification sequence, D the session.
package com.facebook.imagepipeline.producers;

public final class n_2 {
    public final Object C;
    public final int y;
    public final Object D;

    public n_2(x3.s1_2 manager, int notificationSequence, x3.z1_2 session) {
        this.C = manager;
        this.y = notificationSequence;
        this.D = session;
    }
}
