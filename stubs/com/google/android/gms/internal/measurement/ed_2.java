// Stand-in for an obfuscated Play services measurement constants holder (host); k is the client API version a call reads.
package com.google.android.gms.internal.measurement;

public final class ed_2 {
    public static final int k = 1;

    private ed_2() {
    }
}
