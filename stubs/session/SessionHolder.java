// Stand-in for MediaBrowserServiceCompat's ServiceBinderImpl step that drops a client (kind 23 of the merged runnable): service = the browser service's connection map, delegate = the client's callbacks.
package session;

import app.delegate.Delegate;
import collection.BinderMap;

public class SessionHolder {
    /** The browser service as this step reads it: connections by client binder. */
    public static class Service {
        public final BinderMap connections = new BinderMap();
    }

    public final Service service;
    public final Delegate delegate;

    public SessionHolder(Service service, Delegate delegate) {
        this.service = service;
        this.delegate = delegate;
    }
}
