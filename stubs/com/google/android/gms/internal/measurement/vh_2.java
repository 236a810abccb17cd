// Stand-in for an obfuscated step context of Google's app-startup framework: what each initialization step of an initializer is given.
package com.google.android.gms.internal.measurement;

public final class vh_2 {
    public final oh_2 initializer;

    public vh_2(oh_2 initializer) {
        this.initializer = initializer;
    }
}
