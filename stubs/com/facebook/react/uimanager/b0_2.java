// Stand-in for an obfuscated merged class: here Room's EntityInsertAdapter (F bind, U createQuery, l0 insert) and TableInfo.read (v0).
package com.facebook.react.uimanager;

public abstract class b0_2 implements app.storage.RecordWriter {
    /** bind */
    public abstract void F(i4.c_2 statement, Object entity);

    /** createQuery */
    public abstract String U();

    /** insert each entity of the list with one prepared statement */
    public final void l0(i4.a connection, Iterable entities) {
        if (entities == null) {
            return;
        }
        i4.c_2 statement = connection.q0(U());
        try {
            for (Object entity : entities) {
                if (entity == null) {
                    continue;
                }
                F(statement, entity);
                statement.k0();
                statement.reset();
            }
        } finally {
            statement.close();
        }
    }

    /** the other build's name for insert */
    @Override
    public final void write(l4.a_2 connection, Iterable entities) {
        l0(connection, entities);
    }

    /** TableInfo.read */
    public static f4.k_2 v0(i4.a connection, String tableName) {
        return f4.k_2.read(connection, tableName);
    }
}
