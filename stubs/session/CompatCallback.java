// Stand-in for MediaControllerCompat.Callback: the framework callback it wraps, its extra-binder entry and the handler its events are posted on.
package session;

import android.media.session.MediaController;
import android.os.Handler;
import android.os.Message;

import app.util3.IndexEntry;

/**
 * Only onSessionDestroyed reaches this class from the framework callback, and only message 13 is
 * acted on, unlike MediaControllerCompat.Callback, which forwards every session event.
 */
public class CompatCallback {
    /** Message code of onSessionReady. */
    public static final int MSG_SESSION_READY = 13;

    public final MediaController.Callback binder = new MediaController.Callback() {
        @Override
        public void onSessionDestroyed() {
            CompatCallback.this.onSessionDestroyed();
        }
    };
    public IndexEntry entry;
    private Handler handler;

    public void attach(Handler handler) {
        if (handler == null) {
            this.handler = null;
            return;
        }
        this.handler = new Handler(handler.getLooper(), this::handle);
    }

    /**
     * data is dropped here, while the library sets it as the posted message's Bundle.
     */
    public void dispatch(int what, Object obj, Object data) {
        Handler h = handler;
        if (h != null)
            h.obtainMessage(what, obj).sendToTarget();
    }

    private boolean handle(Message message) {
        if (message.what == MSG_SESSION_READY)
            onSessionReady();
        return true;
    }

    public void onSessionReady() {}

    public void onSessionDestroyed() {}
}
