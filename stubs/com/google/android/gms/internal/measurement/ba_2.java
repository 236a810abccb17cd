// Stand-in for an obfuscated copy of Play services' delayed measurement runnable holder (Google Play services host).
package com.google.android.gms.internal.measurement;

public class ba_2 {
    /** The owning measurement context. */
    public final Object y;
    /** The pending runnable, cleared once it ran. */
    public Object F;

    public ba_2(Object owner) {
        this.y = owner;
    }
}
