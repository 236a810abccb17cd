// Stand-in for MediaControllerCompat's MediaControllerImplApi21: the framework controller, the token and the callbacks waiting for the extra binder.
package mediasession;

import android.content.Context;
import android.media.session.MediaController;

import app.util3.IndexEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MediaSessionImpl {
    public final MediaController controller;
    public final Object lock = new Object();
    public final SessionToken provider;
    public final SessionToken token;
    public final HashMap<Object, IndexEntry> callbacks = new HashMap<>();
    public final List<Object> pending = new ArrayList<>();

    public MediaSessionImpl(Context context, SessionToken token) {
        this.provider = token;
        this.token = token;
        this.controller = new MediaController(context, token.inner);
    }
}
