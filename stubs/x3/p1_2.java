// Stand-in for an obfuscated R8-merged Runnable of Media3 session; kind 0 hands an updated notification to the MediaNotificationManager.
package x3;

public final class p1_2 implements Runnable {
    private final s1_2 manager;
    private final int notificationSequence;
    private final z1_2 session;
    private final m1_2 notification;
    private final int kind;

    public p1_2(s1_2 manager, int notificationSequence, z1_2 session, m1_2 notification, int kind) {
        this.manager = manager;
        this.notificationSequence = notificationSequence;
        this.session = session;
        this.notification = notification;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        manager.onNotificationUpdated(notificationSequence, session, notification);
    }
}
