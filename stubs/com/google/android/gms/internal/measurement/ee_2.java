// Stand-in for an obfuscated Play services API call holder (host): u gives the call to issue again.
package com.google.android.gms.internal.measurement;

public final class ee_2 {
    private final Object call;

    public ee_2(Object call) {
        this.call = call;
    }

    public Object u() {
        return call;
    }
}
