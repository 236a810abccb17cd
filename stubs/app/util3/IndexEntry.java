// Stand-in for MediaControllerCompat.Callback's StubCompat: the entry a controller callback registers on the session's extra binder.
package app.util3;

import java.lang.ref.WeakReference;

import session.CompatCallback;

public class IndexEntry {
    public final WeakReference<CompatCallback> callback;

    public IndexEntry(CompatCallback callback) {
        this.callback = new WeakReference<>(callback);
    }
}
