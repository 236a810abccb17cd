// Stand-in for an obfuscated copy of androidx.sqlite's SQLiteStatement (the other build's naming), on i4.c_2.
package l4;

import androidx.sqlite.db.SupportSQLiteDatabase;

public class c_2 extends i4.c_2 {
    public c_2(SupportSQLiteDatabase db, String sql) {
        super(db, sql);
    }

    /** bindText */
    public void J(int index, String value) {
        F(index, value);
    }

    /** bindNull */
    public void k(int index) {
        h(index);
    }

    /** bindLong */
    public void g(int index, long value) {
        e(index, value);
    }

    /** getText */
    public String f0(int index) {
        return Y(index);
    }

    /** step */
    public boolean p0() {
        return k0();
    }

    /** getBlob of the first column */
    public byte[] c0() {
        return V();
    }

    /** bindBlob */
    public void i(int index, byte[] value) {
        bindBlob(index, value);
    }

    /** bindDouble */
    public void d(int index, double value) {
        c(index, value);
    }
}
