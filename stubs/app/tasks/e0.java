// Stand-in for an obfuscated copy of Room's RoomDatabase under this build's name: b assertNotSuspendingTransaction, c beginTransaction, r setTransactionSuccessful, g endTransaction.
package app.tasks;

public abstract class e0 extends a4.e0 {
    public void b() {
        assertNotSuspendingTransaction();
    }

    @SuppressWarnings("deprecation")
    public void c() {
        beginTransaction();
    }

    @SuppressWarnings("deprecation")
    public void r() {
        setTransactionSuccessful();
    }

    @SuppressWarnings("deprecation")
    public void g() {
        endTransaction();
    }
}
