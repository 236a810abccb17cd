/*
 * Keeps refreshUrl's clipId and data between suspensions. p stores the resumed value, sets the top
 * bit of label and calls session.refreshUrl again with nulls and this object.
 */
package app.media;

public final class UrlRefreshContinuation extends zk.c_2 {
    public String clipId;
    public xo.k data;
    public Object result;
    public int label;
    public final ReaderAudioSession session;

    public UrlRefreshContinuation(ReaderAudioSession session, zk.c_2 completion) {
        super(completion);
        this.session = session;
    }

    @Override
    public final Object p(Object o) {
        result = o;
        label |= 0x80000000;
        return session.refreshUrl(null, null, this);
    }
}
