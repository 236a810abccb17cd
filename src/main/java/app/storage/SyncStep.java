/*
 * Wraps one sync action chosen by id. Modes 0, 1 and 2 take a connection, hand items to the
 * owner's helper, cache or state writer respectively, and return tk.y_2.a. Any other id treats its
 * argument as a continuation, starts RecordStore.loadRecordsInBatches with items and returns
 * whatever that call returns.
 */
package app.storage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SyncStep implements Function1 {
    public final int id;
    public final RecordStore owner;
    public final List items;
    public SyncStep(RecordStore recordStore, List list, int i) {
        this.id = i;
        this.owner = recordStore;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        xk.c_2 continuation;
        l4.a_2 sQLiteConnection;
        switch (this.id) {
            case 0: {
                sQLiteConnection = (l4.a_2)obj;
                ((RecordWriter)this.owner.helper).write(sQLiteConnection, this.items);
                break;
            }
            case 1: {
                sQLiteConnection = (l4.a_2)obj;
                ((RecordWriter)this.owner.cache).write(sQLiteConnection, this.items);
                break;
            }
            case 2: {
                sQLiteConnection = (l4.a_2)obj;
                ((RecordWriter)this.owner.state).write(sQLiteConnection, this.items);
                break;
            }
            default: {
                // In this mode obj must be a continuation, because a connection would fail this
                // cast.
                continuation = (xk.c_2)obj;

                return RecordStore.loadRecordsInBatches(this.owner, this.items, continuation);
            }
        }
        return tk.y_2.a;
    }
}
