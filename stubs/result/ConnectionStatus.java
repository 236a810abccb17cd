// Stand-in for Play services' ConnectionResult: status code, resolution and message.
package result;

import android.app.PendingIntent;

public class ConnectionStatus {
    public final int statusCode;
    public final PendingIntent resolution;
    public final String message;

    public ConnectionStatus(int statusCode, PendingIntent resolution, String message) {
        this.statusCode = statusCode;
        this.resolution = resolution;
        this.message = message;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }
}
