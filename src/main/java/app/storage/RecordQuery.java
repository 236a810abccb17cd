/*
 * Runs one SQL statement whose first placeholder is a scope and whose remaining placeholders are
 * keys. invoke receives the connection, prepares sql with x0, binds the scope at position 1 and
 * each key after it in list order, and closes the statement in a finally in every mode. The
 * row-reading modes differ in how they find columns: one reads by position and the other looks
 * columns up by name. Failures pass out unwrapped through rethrow.
 */
package app.storage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Runs one SQL statement on a connection. id picks the mode: 0 executes the statement and reads no
 * rows, 1 maps rows to StorageKey, and any other value maps rows to PendingOperation.
 */
public final class RecordQuery implements Function1 {
    public final String sql;
    public final String scope;

    public final int id;
    /**
     * Each entry needs one placeholder in sql, in the same order. An empty list leaves only the
     * scope placeholder.
     */
    public final List keys;
    public RecordQuery(String string, String string2, List list, int i) {
        this.id = i;
        this.sql = string;
        this.scope = string2;
        this.keys = list;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.id) {
                case 0: {
                    // sql must put the scope placeholder first. For "... WHERE scope=? AND id IN
                    // (?,?)" with keys [a, b], the scope takes position 1, a takes 2 and b takes
                    // 3.
                    l4.c_2 sQLitePreparedStatement = ((l4.a_2) obj).x0(this.sql);
                    try {
                        String scopeValue = this.scope;
                        if (scopeValue == null) {
                            sQLitePreparedStatement.k(1);
                        } else {
                            sQLitePreparedStatement.J(1, scopeValue);
                        }
                        Iterator iterator = this.keys.iterator();
                        // The counter starts at 2 because position 1 already holds the scope.
                        int i = 2;
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            if (key == null) {
                                sQLitePreparedStatement.k(i);
                            } else {
                                sQLitePreparedStatement.J(i, key);
                            }
                            i++;
                        }
                        // The statement runs once, and any rows it produces are ignored.
                        sQLitePreparedStatement.p0();
                    } finally {
                        sQLitePreparedStatement.close();
                    }
                    return tk.y_2.a;
                }
                case 1: {
                    l4.c_2 sQLitePreparedStatement = ((l4.a_2) obj).x0(this.sql);
                    try {
                        String scopeValue = this.scope;
                        if (scopeValue == null) {
                            sQLitePreparedStatement.k(1);
                        } else {
                            sQLitePreparedStatement.J(1, scopeValue);
                        }
                        Iterator iterator = this.keys.iterator();
                        int i = 2;
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            if (key == null) {
                                sQLitePreparedStatement.k(i);
                            } else {
                                sQLitePreparedStatement.J(i, key);
                            }
                            i++;
                        }
                        ArrayList storageKeys = new ArrayList();
                        // The loop runs while p0 returns true and adds one StorageKey per row.
                        while (sQLitePreparedStatement.p0()) {
                            // Columns are read by position, so the select list must return scope,
                            // namespace and id in that order. SQL NULL becomes a null argument.
                            storageKeys.add(new StorageKey(sQLitePreparedStatement.isNull(0) ? null : sQLitePreparedStatement.f0(0), sQLitePreparedStatement.isNull(1) ? null : sQLitePreparedStatement.f0(1), sQLitePreparedStatement.isNull(2) ? null : sQLitePreparedStatement.f0(2)));
                        }
                        return storageKeys;
                    } finally {
                        sQLitePreparedStatement.close();
                    }
                }
                default: {
                    l4.c_2 sQLitePreparedStatement = ((l4.a_2) obj).x0(this.sql);
                    try {
                        String scopeValue = this.scope;
                        if (scopeValue == null) {
                            sQLitePreparedStatement.k(1);
                        } else {
                            sQLitePreparedStatement.J(1, scopeValue);
                        }
                        Iterator iterator = this.keys.iterator();
                        int i = 2;
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            if (key == null) {
                                sQLitePreparedStatement.k(i);
                            } else {
                                sQLitePreparedStatement.J(i, key);
                            }
                            i++;
                        }
                        // Columns here are found by name, so the select list may order them freely
                        // as long as all six names are present.
                        int idIndex = q1.b_2.k(sQLitePreparedStatement, "id");
                        int scopeIndex = q1.b_2.k(sQLitePreparedStatement, "scope");
                        int methodIndex = q1.b_2.k(sQLitePreparedStatement, "method");
                        int pathIndex = q1.b_2.k(sQLitePreparedStatement, "path");
                        int bodyIndex = q1.b_2.k(sQLitePreparedStatement, "body");
                        int createdIndex = q1.b_2.k(sQLitePreparedStatement, "created");
                        ArrayList entries = new ArrayList();
                        while (sQLitePreparedStatement.p0()) {
                            // created is read with getLong directly, while every string column
                            // maps SQL NULL to null.
                            entries.add(new PendingOperation(sQLitePreparedStatement.isNull(idIndex) ? null : sQLitePreparedStatement.f0(idIndex), sQLitePreparedStatement.isNull(scopeIndex) ? null : sQLitePreparedStatement.f0(scopeIndex), sQLitePreparedStatement.isNull(methodIndex) ? null : sQLitePreparedStatement.f0(methodIndex), sQLitePreparedStatement.isNull(pathIndex) ? null : sQLitePreparedStatement.f0(pathIndex), sQLitePreparedStatement.isNull(bodyIndex) ? null : sQLitePreparedStatement.f0(bodyIndex), sQLitePreparedStatement.getLong(createdIndex)));
                        }
                        return entries;
                    } finally {
                        sQLitePreparedStatement.close();
                    }
                }
            }
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
