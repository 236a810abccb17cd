// Stand-in for an obfuscated copy of Room's program view of a RoomSQLiteQuery: binds go into the query's recorded arguments.
package a4;

import androidx.sqlite.db.SupportSQLiteProgram;

public final class o0_2 implements SupportSQLiteProgram {
    private final p0_2 query;

    public o0_2(p0_2 query) {
        this.query = query;
    }

    @Override
    public void bindNull(int index) {
        query.bind(index, null);
    }

    @Override
    public void bindLong(int index, long value) {
        query.bind(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        query.bind(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        query.bind(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        query.bind(index, value);
    }

    @Override
    public void clearBindings() {
        for (int index = 1; index <= query.getArgCount(); index++) {
            query.bind(index, null);
        }
    }

    @Override
    public void close() {
    }
}
