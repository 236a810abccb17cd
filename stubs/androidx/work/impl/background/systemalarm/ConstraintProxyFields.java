// Stand-in for WorkManager's shrunk names around ConstraintProxyUpdateReceiver (a = its TAG) and the package-private ConstraintProxy's public proxy receivers.
package androidx.work.impl.background.systemalarm;

public final class ConstraintProxyFields {
    private ConstraintProxyFields() {
    }

    public static final String a = ConstraintProxyUpdateReceiver.TAG;

    public static final Class<?> BatteryNotLowProxy = ConstraintProxy.BatteryNotLowProxy.class;
    public static final Class<?> BatteryChargingProxy = ConstraintProxy.BatteryChargingProxy.class;
    public static final Class<?> StorageNotLowProxy = ConstraintProxy.StorageNotLowProxy.class;
    public static final Class<?> NetworkStateProxy = ConstraintProxy.NetworkStateProxy.class;
}
