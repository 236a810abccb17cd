// Stand-in for Media3's Util under a recovered name: INFO is the device description (Util.DEVICE_DEBUG_INFO).
package mediautil;

import androidx.media3.common.util.Util;

public final class Database {
    private Database() {}

    public static final String INFO = Util.DEVICE_DEBUG_INFO;
}
