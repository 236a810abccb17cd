// Stand-in for Room's SQLiteTransactionType (how a transaction begins).
package app.tasks;

public enum TransactionMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE
}
