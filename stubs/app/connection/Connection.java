// Stand-in for an obfuscated copy of Firebase measurement's upload connection: what a finished network request's response goes to.
package app.connection;

import app.measurement.ResponseReceiver;

public interface Connection extends ResponseReceiver {
}
