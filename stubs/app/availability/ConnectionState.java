// Stand-in for Play services' ConnectionResult (the error code of a failed connection).
package app.availability;

public final class ConnectionState {
    public final int errorCode;

    public ConnectionState(int errorCode) {
        this.errorCode = errorCode;
    }
}
