// Stand-in for an obfuscated copy of Room's RoomSQLiteQuery: the SQL and its typed bindings by index (1 long, 2 double, 3 string, 4 blob, 5 null).
package query;

/**
 * Unlike Room's RoomSQLiteQuery, which is taken from a shared pool with acquire and handed back
 * with release, this stub is built directly and keeps no pool.
 */
public class BoundQuery {
    public String sql;
    public final int[] bindingTypes;
    public final long[] longBindings;
    public final double[] doubleBindings;
    public final String[] stringBindings;
    public final byte[][] blobBindings;

    public BoundQuery(String sql, int argCount) {
        this.sql = sql;
        int limit = argCount + 1;
        this.bindingTypes = new int[limit];
        this.longBindings = new long[limit];
        this.doubleBindings = new double[limit];
        this.stringBindings = new String[limit];
        this.blobBindings = new byte[limit][];
    }

    public void bindLong(int index, long value) {
        bindingTypes[index] = 1;
        longBindings[index] = value;
    }

    public void bindDouble(int index, double value) {
        bindingTypes[index] = 2;
        doubleBindings[index] = value;
    }

    public void bindString(int index, String value) {
        bindingTypes[index] = 3;
        stringBindings[index] = value;
    }

    public void bindBlob(int index, byte[] value) {
        bindingTypes[index] = 4;
        blobBindings[index] = value;
    }

    public void bindNull(int index) {
        bindingTypes[index] = 5;
    }
}
