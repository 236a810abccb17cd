// Stand-in for an obfuscated copy of androidx.sqlite's SupportSQLiteQuery (sql and its bindings).
package sqlite;

public interface SqlQuery {
    String getSql();

    void bindTo(SqlProgram program);
}
