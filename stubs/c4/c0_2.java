// Stand-in for an obfuscated copy of Room's SupportSQLitePooledConnection: c is the raw SQLite connection it wraps.
package c4;

public final class c0_2 implements k_2 {
    private final i4.a connection;

    public c0_2(i4.a connection) {
        this.connection = connection;
    }

    public i4.a c() {
        return connection;
    }
}
