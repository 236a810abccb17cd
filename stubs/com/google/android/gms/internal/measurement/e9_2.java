// Stand-in for an obfuscated copy of Play services' measurement event holder (Google Play services host).
package com.google.android.gms.internal.measurement;

public class e9_2 {
}
