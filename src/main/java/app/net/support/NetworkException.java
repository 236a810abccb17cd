/*
 * Abstract checked I/O failure that always carries a message and cause.
 */
package app.net.support;

import java.io.IOException;

public abstract class NetworkException extends IOException {
    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
