// Stand-in for an R8-merged Handler; kind 6 is MediaSessionCompat.Callback's CallbackHandler (message 1: the pending single tap of the play/pause key).
package app.os;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.util3.PlaybackState2;

public final class CallbackHandler extends Handler {
    public final Object owner;
    public final int kind;

    public CallbackHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Message msg) {
        if (kind == 6 && msg.what == 1) {
            ((PlaybackState2) owner).handleMediaPlayPauseKeySingleTapIfPending();
        }
    }
}
