/*
 * Runs one SQL string against the object passed to invoke, feeding it a list of string arguments,
 * and returns ug.y_2.a. The constructor sets the fields once. invoke casts its argument to i4.a,
 * hands sql to q0, walks args in order, calls k0(), and closes statementPrepare in a finally
 * block.
 */
package app.storage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BatchStatementBinder implements Function1 {
    public final int mode;
    public final List args;
    public final String sql;

    public BatchStatementBinder(int mode, String sql, List args) {
        this.mode = mode;
        this.sql = sql;
        this.args = args;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                i4.a db = (i4.a) obj;
                String sql = this.sql;
                List list = this.args;
                i4.c_2 statementPrepare = db.q0(sql);
                try {
                    int index = 1;
                    // Elements are passed in list order with a running index that starts at 1. A
                    // null element goes to h and any other element goes to F.
                    for (String arg : (List<String>) list) {
                        if (arg == null) {
                            statementPrepare.h(index);
                        } else {
                            statementPrepare.F(index, arg);
                        }
                        index++;
                    }
                    statementPrepare.k0();
                    return ug.y_2.a;
                } finally {
                    statementPrepare.close();
                }
            // Any mode other than 0 lands here, and its steps repeat those of case 0 exactly.
            default:
                i4.a db2 = (i4.a) obj;
                String sql2 = this.sql;
                List list2 = this.args;
                i4.c_2 statementPrepare2 = db2.q0(sql2);
                try {
                    int index2 = 1;
                    for (String arg2 : (List<String>) list2) {
                        if (arg2 == null) {
                            statementPrepare2.h(index2);
                        } else {
                            statementPrepare2.F(index2, arg2);
                        }
                        index2++;
                    }
                    statementPrepare2.k0();
                    return ug.y_2.a;
                } finally {
                    statementPrepare2.close();
                }
        }
    }
}
