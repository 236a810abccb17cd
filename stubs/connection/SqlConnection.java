// Stand-in for androidx.sqlite's SQLiteConnection under another name: the same connection as i4.a, over a SupportSQLiteDatabase.
package connection;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class SqlConnection extends i4.a {
    public SqlConnection(SupportSQLiteDatabase db) {
        super(db);
    }

    public static SqlConnection of(i4.a connection) {
        return connection instanceof SqlConnection ? (SqlConnection) connection : new SqlConnection(connection.db);
    }
}
