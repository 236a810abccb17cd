// Stand-in for an obfuscated copy of Room's PooledConnection (the connection a Room transaction block receives).
package c4;

public interface k_2 {
}
