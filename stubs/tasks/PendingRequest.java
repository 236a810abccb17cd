// Stand-in for a library pending request: finishes once, tells its listener, and leaves its owner's list.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class PendingRequest {
    /** The owner that keeps the requests still pending. */
    public static class Owner {
        public final List<PendingRequest> pendingRequests = new ArrayList<>();
    }

    public final Owner owner;
    public RequestListener listener;
    public Object result;
    public boolean done;

    public PendingRequest(Owner owner, RequestListener listener, Object result) {
        this.owner = owner;
        this.listener = listener;
        this.result = result;
        owner.pendingRequests.add(this);
    }
}
