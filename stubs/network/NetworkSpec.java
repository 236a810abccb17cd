// Stand-in for WorkManager's NetworkRequestCompat (an optional platform NetworkRequest a job needs).
package network;

import android.net.NetworkRequest;

public final class NetworkSpec {
    public final NetworkRequest networkRequest;

    public NetworkSpec(NetworkRequest networkRequest) {
        this.networkRequest = networkRequest;
    }
}
