/*
 * Keeps resolveStream's id, url, title, stream, uri and startedAt between suspensions. p records
 * the resumed value, sets the top bit of label and calls MpvPlayer.resolveStream again with
 * placeholder arguments and this object, passing on its IOException.
 */
package app.media;

import android.net.Uri;

import java.io.IOException;

public final class StreamResolveContinuation extends zk.c_2 {
    public String id;
    public String url;
    public String title;
    public StreamInfo stream;
    public Uri uri;
    public long startedAt;
    public Object result;
    public int label;
    public final MpvPlayer player;

    public StreamResolveContinuation(MpvPlayer player, zk.c_2 completion) {
        super(completion);
        this.player = player;
    }

    @Override
    public final Object p(Object o) throws IOException {
        result = o;
        label |= 0x80000000;
        return player.resolveStream(null, null, null, null, 0L, null, this);
    }
}
