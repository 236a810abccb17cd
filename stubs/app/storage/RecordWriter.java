// Stand-in for Room's EntityInsertAdapter under the other build's naming: write inserts every item on a connection.
package app.storage;

public interface RecordWriter {
    void write(l4.a_2 connection, Iterable items);
}
