/*
 * Adapts a RecordStore and an item list into a one-argument function whose action is chosen by
 * kind. Kinds 0, 1 and 2 pass the incoming connection and the items to l0 on the store's second,
 * third or fourth adapter. Any other kind starts a chunked record read.
 */
package app.storage;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class DispatchCall implements Function1 {

    public final int kind;

    public final RecordStore adapter;

    public final List items;

    public DispatchCall(final RecordStore adapter, final List items, final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (this.kind) {
            case 0 -> {
                ((StorageInsertAdapter)this.adapter.second).l0((i4.a)value, this.items);
                return ug.y_2.a;
            }
            case 1 -> {
                ((StorageInsertAdapter)this.adapter.third).l0((i4.a)value, this.items);
                return ug.y_2.a;
            }
            case 2 -> {
                ((StorageInsertAdapter)this.adapter.fourth).l0((i4.a)value, this.items);
                return ug.y_2.a;
            }
            default -> {
                final RecordStore adapter = this.adapter;
                // The result of getClass is unused, but the call throws NullPointerException right
                // here if the store is null, before readRecordsChunked receives it.
                adapter.getClass();
                return RecordStore.readRecordsChunked(adapter, this.items, (yg.c_2)value);
            }
        }
    }
}
