/*
 * Runs a caller-supplied SQL statement once, filling its placeholders from a list of keys in list
 * order, and returns tk.y_2.a. Both values of id take the same path, so the mode does not change
 * what runs. The statement is closed in a finally, and failures pass out unwrapped through
 * rethrow.
 */
package app.storage;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DeleteKeys implements Function1 {
    public final String sql;
    public final List keys;

    /**
     * Set only by the constructor. The two branches of invoke contain identical code.
     */
    public final int id;
    public DeleteKeys(int i, String string, List list) {
        this.id = i;
        this.sql = string;
        this.keys = list;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.id) {
                case 0: {
                    l4.c_2 sQLitePreparedStatement = ((l4.a_2) obj).x0(this.sql);
                    try {
                        // The order and length of the list must line up with the ? placeholders in
                        // sql: the first key goes to position 1, the second to 2, and so on. An
                        // empty list binds nothing, and the statement still runs once.
                        Iterator iterator = this.keys.iterator();
                        int i = 1;
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            // Null entries go through k instead of J, so the list may contain
                            // nulls.
                            if (key == null) {
                                sQLitePreparedStatement.k(i);
                            } else {
                                sQLitePreparedStatement.J(i, key);
                            }
                            i++;
                        }
                        sQLitePreparedStatement.p0();
                    } finally {
                        // The finally closes the statement even when binding or execution throws.
                        sQLitePreparedStatement.close();
                    }
                    break;
                }
                default: {
                    l4.c_2 sQLitePreparedStatement = ((l4.a_2) obj).x0(this.sql);
                    try {
                        Iterator iterator = this.keys.iterator();
                        int i = 1;
                        while (iterator.hasNext()) {
                            String key = (String) iterator.next();
                            if (key == null) {
                                sQLitePreparedStatement.k(i);
                            } else {
                                sQLitePreparedStatement.J(i, key);
                            }
                            i++;
                        }
                        sQLitePreparedStatement.p0();
                    } finally {
                        sQLitePreparedStatement.close();
                    }
                    break;
                }
            }
            return tk.y_2.a;
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
