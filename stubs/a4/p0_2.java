// Stand-in for an obfuscated copy of Room's RoomSQLiteQuery: SQL text with recorded argument bindings, replayed onto a statement by bindTo; y is getSql, s bindString, a release.
package a4;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class p0_2 implements SupportSQLiteQuery {
    /** RoomSQLiteQuery.queryPool: released queries by capacity. */
    public static final java.util.TreeMap<Integer, p0_2> s = new java.util.TreeMap<>();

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

    /** bindString */
    public void s(int index, String value) {
        bindings[index] = value;
    }

    /** release: the bindings are cleared; the pool in s is not refilled, each acquire builds a new query. */
    public void a() {
        java.util.Arrays.fill(bindings, null);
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
