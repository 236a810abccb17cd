// Stand-in for an obfuscated copy of AndroidX SQLite's SupportSQLiteStatement: the real interface over the real statement; a is executeInsert.
package k4;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.IOException;

/**
 * Forwards every statement call unchanged to the wrapped SupportSQLiteStatement; a() is a second
 * route to its executeInsert.
 */
public class i_2 implements SupportSQLiteStatement {
    public final SupportSQLiteStatement real;

    public i_2(SupportSQLiteStatement real) {
        this.real = real;
    }

    /** executeInsert */
    public long a() {
        return real.executeInsert();
    }

    @Override
    public void execute() {
        real.execute();
    }

    @Override
    public int executeUpdateDelete() {
        return real.executeUpdateDelete();
    }

    @Override
    public long executeInsert() {
        return real.executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return real.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return real.simpleQueryForString();
    }

    @Override
    public void bindNull(int index) {
        real.bindNull(index);
    }

    @Override
    public void bindLong(int index, long value) {
        real.bindLong(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        real.bindDouble(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        real.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        real.bindBlob(index, value);
    }

    @Override
    public void clearBindings() {
        real.clearBindings();
    }

    @Override
    public void close() throws IOException {
        real.close();
    }
}
