// Stand-in for Room's PooledConnection (a connection lent from Room's pool).
package app.tasks;

public interface ConnectionScope {
}
