// Stand-in for Media3's Util: deviceDescription is DEVICE_DEBUG_INFO.
package app.media;

import androidx.media3.common.util.Util;

public final class MediaUtil {
    private MediaUtil() {}

    public static final String deviceDescription = Util.DEVICE_DEBUG_INFO;
}
