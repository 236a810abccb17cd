// Stand-in for OkHttp's Callback under a recovered name: failure or response of a call.
package http;

import java.io.IOException;

import connection.RealCall;

public interface Callback {
    void onRequestFailed(RealCall call, IOException e);

    void onResponseReceived(RealCall call, Lifecycle response);
}
