// Stand-in for Play services' Status (a status code and message; Play services is a host here).
package com.google.android.gms.common.api;

public class Status {
    private final int statusCode;
    private final String statusMessage;
    /** The status code and the connection result, under their obfuscated field names. */
    public final int x;
    public final app.availability.ConnectionState D;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this(statusCode, statusMessage, null);
    }

    public Status(int statusCode, String statusMessage, app.availability.ConnectionState connectionResult) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
        this.x = statusCode;
        this.D = connectionResult;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", resolution=null}";
    }
}
