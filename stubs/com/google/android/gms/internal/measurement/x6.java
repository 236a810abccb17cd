// Stand-in for an obfuscated Play services measurement script value (host): what a script function returns.
package com.google.android.gms.internal.measurement;

public interface x6 {
}
