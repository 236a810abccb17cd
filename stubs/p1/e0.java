// Stand-in for an obfuscated copy of Media3's Util: a_2 is DEVICE_DEBUG_INFO.
package p1;

import android.os.Build;

public final class e0 {
    public static final String a_2 = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private e0() {}
}
