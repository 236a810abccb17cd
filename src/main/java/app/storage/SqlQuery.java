/*
 * Wraps one SQL string and its arguments as a function over a connection, and kind picks whether
 * to execute the statement or map its rows. Each branch prepares the statement with q0 on the
 * connection it is given, binds firstArg at position 1 and the list elements from position 2 on,
 * then steps it with k0 and closes it in a finally block. The row-reading branches collect every
 * row into a new ArrayList and return it. The execute branch returns ug.y_2.a.
 */
package app.storage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class SqlQuery implements Function1 {

    public final int kind;

    public final String sql;

    public final String firstArg;

    public final List args;

    public SqlQuery(final String sql, final String firstArg, final List args, final int kind) {
        this.kind = kind;
        this.sql = sql;
        this.firstArg = firstArg;
        this.args = args;
    }

    // kind 0 runs the statement, kind 1 reads StorageChange rows, any other kind reads PendingOperation rows.
    @Override
    public final Object invoke(final Object value) {
        switch (this.kind) {
            case 0 -> {
                final i4.a connection = (i4.a)value;
                List args = this.args;
                final i4.c_2 statement = connection.q0(this.sql);
                final String firstArg = this.firstArg;
                try {
                    // A null argument is passed to h with its position, and any other argument to
                    // F with its position and text.
                    if (firstArg == null) {
                        statement.h(1);
                    }
                    else {
                        statement.F(1, firstArg);
                    }
                    Iterator iterator = args.iterator();
                    // List elements start at position 2 because position 1 holds firstArg, so a
                    // list of two elements fills positions 2 and 3.
                    int n = 2;
                    while (iterator.hasNext()) {
                        final String arg = (String)iterator.next();
                        if (arg == null) {
                            statement.h(n);
                        }
                        else {
                            statement.F(n, arg);
                        }
                        ++n;
                    }
                    // Executing takes a single k0 call whose return value is ignored, so no rows
                    // are read back.
                    statement.k0();
                }
                finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    statement.close();
                }
                return ug.y_2.a;
            }
            case 1 -> {
                final i4.a connection = (i4.a)value;
                List args = this.args;
                final i4.c_2 statement = connection.q0(this.sql);
                final String firstArg = this.firstArg;
                try {
                    if (firstArg == null) {
                        statement.h(1);
                    }
                    else {
                        statement.F(1, firstArg);
                    }
                    Iterator iterator = args.iterator();
                    int n = 2;
                    while (iterator.hasNext()) {
                        final String arg = (String)iterator.next();
                        if (arg == null) {
                            statement.h(n);
                        }
                        else {
                            statement.F(n, arg);
                        }
                        ++n;
                    }
                    final ArrayList list = new ArrayList();
                    // k0 is called until it returns false, and each row adds one StorageChange.
                    while (statement.k0()) {
                        // Columns are read by position 0, 1 and 2 into scope, namespace and id, so
                        // the query must select them in that order. A column whose isNull check is
                        // true is passed as null.
                        final StorageChange change = new StorageChange(statement.isNull(0) ? null : statement.Y(0), statement.isNull(1) ? null : statement.Y(1), statement.isNull(2) ? null : statement.Y(2));
                        list.add(change);
                    }
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed before the list reaches the caller.
                    return list;
                }
                finally {
                    statement.close();
                }
            }
            default -> {
                final i4.a connection = (i4.a)value;
                List args = this.args;
                final i4.c_2 statement = connection.q0(this.sql);
                final String firstArg = this.firstArg;
                try {
                    if (firstArg == null) {
                        statement.h(1);
                    }
                    else {
                        statement.F(1, firstArg);
                    }
                    Iterator iterator = args.iterator();
                    int n = 2;
                    while (iterator.hasNext()) {
                        final String arg = (String)iterator.next();
                        if (arg == null) {
                            statement.h(n);
                        }
                        else {
                            statement.F(n, arg);
                        }
                        ++n;
                    }
                    // a5.v_2.t is given each column name once, before the row loop, and the six
                    // results are reused as read positions for every row.
                    final int idIndex = a5.v_2.t(statement, "id");
                    final int scopeIndex = a5.v_2.t(statement, "scope");
                    final int methodIndex = a5.v_2.t(statement, "method");
                    final int pathIndex = a5.v_2.t(statement, "path");
                    final int bodyIndex = a5.v_2.t(statement, "body");
                    final int createdIndex = a5.v_2.t(statement, "created");
                    final ArrayList list = new ArrayList();
                    while (statement.k0()) {
                        // The five text columns fall back to null through isNull, while created is
                        // read with getLong directly.
                        final PendingOperation operation = new PendingOperation((!statement.isNull(idIndex)) ? statement.Y(idIndex) : null, (!statement.isNull(scopeIndex)) ? statement.Y(scopeIndex) : null, (!statement.isNull(methodIndex)) ? statement.Y(methodIndex) : null, (!statement.isNull(pathIndex)) ? statement.Y(pathIndex) : null, (!statement.isNull(bodyIndex)) ? statement.Y(bodyIndex) : null, statement.getLong(createdIndex));
                        list.add((Object)operation);
                    }
                    return list;
                }
                finally {
                    statement.close();
                }
            }
        }
    }
}
