// Stand-in for the obfuscated measurement action that sets whether measurement is enabled (host: Firebase Analytics).
package com.google.android.gms.internal.measurement;

public final class t8_2 implements Runnable {
    private final x8 sdk;
    private final boolean enabled;

    public t8_2(x8 sdk, boolean enabled) {
        this.sdk = sdk;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        sdk.measurementEnabled = enabled;
    }
}
