// Stand-in for Cronet's OkHttp transport OkHttpBridgeRequestCallback (the futures the response info and body source arrive on, and each redirect's info).
package bridge;

import java.util.ArrayList;
import java.util.List;

import concurrent.PendingResult;
import netinfo.ResponseInfo;
import streams.DataSource;

public final class BridgeCallback {
    public final PendingResult<ResponseInfo> responseInfoFuture = new PendingResult<>();
    public final PendingResult<DataSource> bodySourceFuture = new PendingResult<>();
    public final List<ResponseInfo> redirectInfos = new ArrayList<>();
}
