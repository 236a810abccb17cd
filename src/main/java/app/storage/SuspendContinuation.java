/*
 * Holds the saved locals and resume label of a suspended readRecordsChunked call, so that call can
 * be re-entered on the same host store once a result arrives.
 */
package app.storage;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.Iterator;

public final class SuspendContinuation extends ah.c_2 {
    public Collection items;
    public int total;
    public int index;

    public int attempt;
    public Collection pending;
    public ByteArrayOutputStream buffer;

    public RecordHead cursor;
    public Iterator iterator;
    public ByteArrayOutputStream errorBuffer;

    public long startedAt;
    public long deadline;
    public int label;
    public RecordStore adapter;
    public final RecordStore host;
    public Object result;

    public SuspendContinuation(final RecordStore host, final yg.c_2 continuation) {
        super(continuation);
        this.host = host;
    }

    @Override
    public final Object r(final Object result) {
        this.result = result;
        // The high bit of label is set while its lower bits are kept. The call is then re-entered
        // with no item list and with this object as the continuation.
        this.label |= Integer.MIN_VALUE;
        return RecordStore.readRecordsChunked(this.host, null, this);
    }
}
