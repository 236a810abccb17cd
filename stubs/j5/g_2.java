// Stand-in for an obfuscated copy of WorkManager's NetworkRequestCompat (an optional platform NetworkRequest).
package j5;

import android.net.NetworkRequest;

public final class g_2 {
    public final NetworkRequest networkRequest;

    public g_2(NetworkRequest networkRequest) {
        this.networkRequest = networkRequest;
    }
}
