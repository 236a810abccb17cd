// Stand-in for an obfuscated copy of Room's RoomSQLiteQuery: the SQL and its arguments by 1-based index (G = type: 1 null, 2 long, 3 double, 4 string, 5 blob; H = argument count).
package d4;

public class i0_2 {
    public final String sql;
    public final long[] C;
    public final double[] D;
    public final String[] E;
    public final byte[][] F;
    public final int[] G;
    public int H;

    public i0_2(String sql, int capacity) {
        this.sql = sql;
        int limit = capacity + 1;
        this.C = new long[limit];
        this.D = new double[limit];
        this.E = new String[limit];
        this.F = new byte[limit][];
        this.G = new int[limit];
        this.H = capacity;
    }
}
