// Stand-in for an obfuscated copy of AndroidX SQLite's SupportSQLiteQuery (sql text and argument binding).
package m4;

public interface Query {
    String getSql();

    void bindTo(Program program);
}
