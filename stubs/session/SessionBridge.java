// Stand-in for Media3's MediaControllerImplLegacy as it connects to a legacy session: context, the compat controller (holder), its compat callback (record) and the owning controller (session).
package session;

import android.content.Context;

import app.core.ObjectHolder;

public class SessionBridge {
    public final Context context;
    public final ControllerInstance session;
    public final CompatCallback record;
    public ObjectHolder holder;

    public SessionBridge(Context context, ControllerInstance session, CompatCallback record) {
        this.context = context;
        this.session = session;
        this.record = record;
    }
}
