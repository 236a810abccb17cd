/*
 * Deletes rows from the records table for one scope and namespace, and id picks one of two modes.
 * Mode 0 removes rows of one kind, or of every kind when kind is null. Any other id removes only
 * cache rows whose path matches a LIKE pattern, and the kind field supplies that pattern. In both
 * modes the statement is closed inside the catch on failure and after the try on success, so it is
 * closed once on either path.
 */
package app.storage;

import kotlin.jvm.functions.Function1;

public final class DeleteQuery implements Function1 {
    public final String scope;
    public final String namespace;
    public final String kind;

    public final int id;
    public DeleteQuery(String string, String string2, String string3, int i) {
        this.id = i;
        this.scope = string;
        this.namespace = string2;
        this.kind = string3;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.id) {
                case 0: {
                    // kind is bound twice, at positions 3 and 4. A null kind makes "? IS NULL"
                    // true, so the kind filter drops out.
                    l4.c_2 sQLitePreparedStatement = ((l4.a_2) obj).x0("DELETE FROM records WHERE scope=? AND namespace=? AND (? IS NULL OR kind=?)");
                    try {
                        String scopeValue = this.scope;
                        if (scopeValue == null) {
                            sQLitePreparedStatement.k(1);
                        } else {
                            sQLitePreparedStatement.J(1, scopeValue);
                        }
                        String namespaceValue = this.namespace;
                        if (namespaceValue == null) {
                            sQLitePreparedStatement.k(2);
                        } else {
                            sQLitePreparedStatement.J(2, namespaceValue);
                        }
                        String kindValue = this.kind;
                        if (kindValue == null) {
                            sQLitePreparedStatement.k(3);
                        } else {
                            sQLitePreparedStatement.J(3, kindValue);
                        }
                        if (kindValue == null) {
                            sQLitePreparedStatement.k(4);
                        } else {
                            sQLitePreparedStatement.J(4, kindValue);
                        }
                        sQLitePreparedStatement.p0();
                    } catch (Throwable failure) {
                        // Closing before the rethrow keeps a failed bind or execution from leaving
                        // the statement open. The success path closes it after the try.
                        sQLitePreparedStatement.close();
                        throw failure;
                    }
                    sQLitePreparedStatement.close();
                    break;
                }
                default: {
                    // Here the third field is a LIKE pattern in which % and _ are wildcards unless
                    // a backslash precedes them. Matching paths under a literal "a_b/" therefore
                    // needs the pattern "a\_b/%".
                    l4.c_2 sQLitePreparedStatement = ((l4.a_2) obj).x0("DELETE FROM records WHERE scope=? AND namespace=? AND kind='cache' AND path LIKE ? ESCAPE '\\'");
                    try {
                        String scopeValue = this.scope;
                        if (scopeValue == null) {
                            sQLitePreparedStatement.k(1);
                        } else {
                            sQLitePreparedStatement.J(1, scopeValue);
                        }
                        String namespaceValue = this.namespace;
                        if (namespaceValue == null) {
                            sQLitePreparedStatement.k(2);
                        } else {
                            sQLitePreparedStatement.J(2, namespaceValue);
                        }
                        // This value fills the path LIKE placeholder at position 3.
                        String kindValue = this.kind;
                        if (kindValue == null) {
                            sQLitePreparedStatement.k(3);
                        } else {
                            sQLitePreparedStatement.J(3, kindValue);
                        }
                        sQLitePreparedStatement.p0();
                    } catch (Throwable failure) {
                        sQLitePreparedStatement.close();
                        throw failure;
                    }
                    sQLitePreparedStatement.close();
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
