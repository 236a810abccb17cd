// Stand-in for an obfuscated copy of Room's RoomSQLiteQuery: SQL text with recorded argument bindings, replayed onto a statement by bindTo; y is getSql.
package a4;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class p0_2 implements SupportSQLiteQuery {
    private final String sql;
    private final Object[] bindings;

    public p0_2(String sql, int argCount) {
        this.sql = sql;
        this.bindings = new Object[argCount + 1];
    }

    /** getSql */
    public String y() {
        return sql;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return bindings.length - 1;
    }

    void bind(int index, Object value) {
        bindings[index] = value;
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        for (int index = 1; index < bindings.length; index++) {
            Object value = bindings[index];
            if (value == null) {
                statement.bindNull(index);
            } else if (value instanceof Long) {
                statement.bindLong(index, (Long) value);
            } else if (value instanceof Double) {
                statement.bindDouble(index, (Double) value);
            } else if (value instanceof byte[]) {
                statement.bindBlob(index, (byte[]) value);
            } else {
                statement.bindString(index, (String) value);
            }
        }
    }
}
