/*
 * Runs a query on the connection passed to invoke and builds a list from the rows, with id
 * choosing the row type. Mode 0 gives StorageKey, mode 1 gives records built by
 * RecordStore.fromCursor, and any other value gives RecordSize. In each mode the delegate's
 * target, cast to SwitchCallback, receives the prepared statement before the first row is read,
 * and the statement is closed in a finally. Failures pass out unwrapped through rethrow.
 */
package app.storage;

import java.util.ArrayList;

import app.picker.PickerDelegate;
import app.animated.SwitchCallback;
import kotlin.jvm.functions.Function1;

public final class ListQuery implements Function1 {
    public final String sql;
    public final PickerDelegate delegate;
    public final int id;

    /**
     * This constructor always selects mode 1.
     */
    public ListQuery(RecordStore sQLiteStore, String string, PickerDelegate implementationDelegate) {
        this.id = 1;
        this.sql = string;
        this.delegate = implementationDelegate;
    }

    /**
     * Here the caller picks the mode through i.
     */
    public ListQuery(String string, PickerDelegate implementationDelegate, int i) {
        this.id = i;
        this.sql = string;
        this.delegate = implementationDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Object objInvoke;
            switch (this.id) {
                case 0: {
                    PickerDelegate implementationDelegate = delegate;
                    l4.c_2 sQLitePreparedStatement = ((l4.a_2) obj).x0(this.sql);
                    try {
                        ((SwitchCallback) implementationDelegate.target).invoke(sQLitePreparedStatement);
                        // A column index of -1 makes that field null for every row instead of
                        // being read from the row.
                        int scopeIndex = q1.b_2.j(sQLitePreparedStatement, "scope");
                        int namespaceIndex = q1.b_2.f(sQLitePreparedStatement, "namespace");
                        int idIndex = q1.b_2.f(sQLitePreparedStatement, "id");
                        ArrayList storageKeys = new ArrayList();
                        while (true) {
                            boolean nextValue = sQLitePreparedStatement.p0();
                            if (!nextValue) {
                                break;
                            } else {
                                // A StorageKey field can be null for two reasons: its column is
                                // absent, or the row holds SQL NULL there.
                                storageKeys.add(new StorageKey(scopeIndex == -1 ? null : (sQLitePreparedStatement.isNull(scopeIndex) ? null : sQLitePreparedStatement.f0(scopeIndex)), namespaceIndex == -1 ? null : (sQLitePreparedStatement.isNull(namespaceIndex) ? null : sQLitePreparedStatement.f0(namespaceIndex)), idIndex == -1 ? null : (sQLitePreparedStatement.isNull(idIndex) ? null : sQLitePreparedStatement.f0(idIndex))));
                            }
                        }
                        objInvoke = storageKeys;
                    } finally {
                        sQLitePreparedStatement.close();
                    }
                    return objInvoke;
                }
                case 1: {
                    PickerDelegate implementationDelegate = delegate;
                    l4.c_2 sQLitePreparedStatement = ((l4.a_2) obj).x0(this.sql);
                    try {
                        ((SwitchCallback) implementationDelegate.target).invoke(sQLitePreparedStatement);
                        ArrayList records = new ArrayList();
                        while (true) {
                            boolean updated = sQLitePreparedStatement.p0();
                            if (!updated) {
                                break;
                            } else {
                                // RecordStore.fromCursor receives the statement positioned on the
                                // current row and does all the mapping.
                                records.add(RecordStore.fromCursor(sQLitePreparedStatement));
                            }
                        }
                        objInvoke = records;
                    } finally {
                        sQLitePreparedStatement.close();
                    }
                    return objInvoke;
                }
                default: {
                    PickerDelegate implementationDelegate = delegate;
                    l4.c_2 sQLitePreparedStatement = ((l4.a_2) obj).x0(this.sql);
                    try {
                        ((SwitchCallback) implementationDelegate.target).invoke(sQLitePreparedStatement);
                        // Columns are found by name. When absent, key and id become null and
                        // updated and bytes fall back to 0.
                        int keyIndex = q1.b_2.j(sQLitePreparedStatement, "key");
                        int idIndex = q1.b_2.f(sQLitePreparedStatement, "id");
                        int updatedIndex = q1.b_2.f(sQLitePreparedStatement, "updated");
                        int bytesIndex = q1.b_2.f(sQLitePreparedStatement, "bytes");
                        ArrayList sizes = new ArrayList();
                        while (true) {
                            boolean hasRow = sQLitePreparedStatement.p0();
                            if (!hasRow) {
                                break;
                            } else {
                                // This default is used only when the bytes column is absent; a
                                // present bytes column is read with getLong.
                                long defaultBytes = 0;
                                sizes.add(new RecordSize(keyIndex == -1 ? null : (sQLitePreparedStatement.isNull(keyIndex) ? null : sQLitePreparedStatement.f0(keyIndex)), idIndex == -1 ? null : (sQLitePreparedStatement.isNull(idIndex) ? null : sQLitePreparedStatement.f0(idIndex)), updatedIndex == -1 ? 0L : sQLitePreparedStatement.getLong(updatedIndex), bytesIndex == -1 ? defaultBytes : sQLitePreparedStatement.getLong(bytesIndex)));
                            }
                        }
                        objInvoke = sizes;
                    } finally {
                        sQLitePreparedStatement.close();
                    }
                    // This branch uses break instead of return, so its list reaches the caller
                    // through the return after the switch.
                    break;
                }
            }
            return objInvoke;
        } catch (Throwable error) {
            // rethrow never returns normally, so the throw is there only for the compiler.
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
